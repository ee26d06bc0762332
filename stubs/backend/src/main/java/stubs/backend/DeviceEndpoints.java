// Stand-in for the sportsbook backend, for tests and the start command: the push devices the app
// registers and the notification taps it reports (base .../, backoffice/cio/...).
package stubs.backend;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceEndpoints {
    private DeviceEndpoints() {}

    /** Registered devices (DeviceData as sent) and tracked pushes (TrackPushData as sent). */
    public static final class Devices {
        public final List<Map<String, Object>> registered = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> tracked = new CopyOnWriteArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static void register(Router router, State state) {
        router.add("POST", Router.API, "backoffice/cio/addDevice", req -> {
            Map<String, Object> device = req.json(Map.class);
            if (device.get("playerId") == null || device.get("deviceId") == null) return Response.error(422, "playerId and deviceId required");
            state.devices.registered.removeIf(d -> d.get("deviceId").equals(device.get("deviceId")));
            state.devices.registered.add(device);
            return Response.json(Map.of("status", 200));
        });
        router.add("POST", Router.API, "backoffice/cio/track-push", req -> {
            Map<String, Object> push = req.json(Map.class);
            if (push.get("delivery_id") == null) return Response.error(422, "delivery_id required");
            state.devices.tracked.add(push);
            return Response.json(Map.of("status", 200));
        });
    }
}
