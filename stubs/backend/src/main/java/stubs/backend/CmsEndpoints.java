// Stand-in for the sportsbook backend, for tests and the start command: the CMS endpoints
// (base .../api/v3/ and .../api-stage/v3/), answered from the stub's State.
package stubs.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** CMS endpoints. Each reads {@link State}; later CMS endpoints register here too. */
final class CmsEndpoints {
    private CmsEndpoints() {}

    static void register(Router router, State state) {
        router.add("GET", Router.CMS, "getIpInfo", req -> getIpInfo(state, req));
        SportsbookEndpoints.register(router, state);
    }

    /** GET getIpInfo: {ip, country, isAuthorized, isMaintenance}. */
    static Response getIpInfo(State state, Request req) {
        Map<String, Object> info = new LinkedHashMap<>();
        String ip = state.ip;
        info.put("ip", ip != null ? ip : req.remoteAddress);
        info.put("country", state.country);
        info.put("isAuthorized", state.authorized);
        info.put("isMaintenance", state.maintenance);
        return Response.json(info);
    }
}
