// Stand-in for the sportsbook backend, for tests and the start command: each player's account
// verifications (base .../casino/): the open ones with their dynamic forms, the URL each form is
// sent to, and the identity check's SDK token and checks.
package stubs.backend;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class VerificationEndpoints {
    private VerificationEndpoints() {}

    /** The verification whose form starts the identity check instead of being sent. */
    public static final String IDENTITY = "ixsafen";

    /** One verification of a player. */
    public static final class Verification {
        public String id;
        public String name;
        /** "missing" while it waits for the player; "pending" once its form is sent or its check created. */
        public String status = "missing";
        /** Its form, each field a map in VerificationField's shape (inputId, inputType, inputValue, placeHolder, required, context). */
        public List<Map<String, Object>> fields = new ArrayList<>();
        /** What the form's submit posted; null until then. */
        public Map<String, Object> submitted;
    }

    public static final class Verifications {
        public final Map<Integer, List<Verification>> byPlayer = new ConcurrentHashMap<>();
        /** The latest SDK token ({token, expiresAt}) handed to each player. */
        public final Map<Integer, Map<String, Object>> tokens = new ConcurrentHashMap<>();
        /** The latest identity check of each player, in VerificationCheck's shape. */
        public final Map<Integer, Map<String, Object>> checks = new ConcurrentHashMap<>();

        public Verification add(int playerId, String id, String name, List<Map<String, Object>> fields) {
            Verification v = new Verification();
            v.id = id;
            v.name = name;
            v.fields.addAll(fields);
            byPlayer.computeIfAbsent(playerId, p -> new ArrayList<>()).add(v);
            return v;
        }

        public Verification of(int playerId, String id) {
            return byPlayer.getOrDefault(playerId, List.of()).stream().filter(v -> v.id.equals(id)).findFirst().orElse(null);
        }
    }

    @SuppressWarnings("unchecked")
    static void register(Router router, State state) {
        Players players = state.players;
        Verifications verifications = state.verifications;
        // The open verifications; a form's submit button names, as its context, the URL it is sent to.
        router.add("GET", Router.AUTH, "player/fields/verification", req -> {
            Players.Player player = players.of(req);
            if (player == null) return Response.error(401, "Not logged in");
            List<Map<String, Object>> open = new ArrayList<>();
            for (Verification v : verifications.byPlayer.getOrDefault(player.idPlayer, List.of())) {
                if (!v.status.equals("missing")) continue;
                List<Map<String, Object>> fields = new ArrayList<>();
                for (Map<String, Object> f : v.fields) {
                    Map<String, Object> field = new LinkedHashMap<>(f);
                    if ("submitButton".equals(field.get("inputType")) && !v.id.equals(IDENTITY)) {
                        field.put("context", "http://" + req.header("Host") + "/casino/player/fields/verification/" + player.idPlayer + "/" + v.id);
                    }
                    fields.add(field);
                }
                open.add(Map.of("id", v.id, "name", v.name, "status", v.status, "fields", fields));
            }
            return Response.json(Map.of("verifications", open));
        });
        router.add("POST", "/casino/player/fields/verification/{player}/{id}", req -> {
            Verification v = verifications.of(Integer.parseInt(req.param("player")), req.param("id"));
            if (v == null) return Response.error(404, "Not Found");
            Map<String, Object> sent = req.json(Map.class);
            for (Map<String, Object> f : v.fields) {
                Object value = sent == null ? null : sent.get(f.get("inputId"));
                if (Boolean.TRUE.equals(f.get("required")) && "inputField".equals(f.get("inputType")) && (value == null || value.toString().isBlank())) {
                    return Response.error(422, f.get("inputId") + " is required");
                }
            }
            v.submitted = sent;
            v.status = "pending";
            return Response.json(Map.of("status", 200, "message", "received"));
        });
        router.add("POST", Router.AUTH, "smart-capture-link/sdk-token/android", req -> {
            Players.Player player = players.of(req);
            if (player == null) return Response.error(401, "Not logged in");
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("token", UUID.randomUUID().toString());
            token.put("expiresAt", Instant.now().plus(90, ChronoUnit.MINUTES).toString());
            verifications.tokens.put(player.idPlayer, token);
            return Response.json(token);
        });
        // A check needs the player to have taken an SDK token (the capture ran under it).
        router.add("POST", Router.AUTH, "smart-capture-link/checks", req -> {
            Players.Player player = players.of(req);
            if (player == null) return Response.error(401, "Not logged in");
            if (!verifications.tokens.containsKey(player.idPlayer)) return Response.error(422, "No SDK token issued");
            Map<String, Object> check = new LinkedHashMap<>();
            String id = UUID.randomUUID().toString();
            check.put("id", id);
            check.put("createdAt", Instant.now().toString());
            check.put("href", "/v3/checks/" + id);
            check.put("applicantId", "applicant-" + player.idPlayer);
            check.put("applicantProvidesData", false);
            check.put("sandbox", true);
            check.put("status", "in_progress");
            check.put("result", null);
            verifications.checks.put(player.idPlayer, check);
            Verification identity = verifications.of(player.idPlayer, IDENTITY);
            if (identity != null) identity.status = "pending";
            return Response.json(201, check);
        });
        router.add("GET", Router.AUTH, "smart-capture-link/checks", req -> {
            Players.Player player = players.of(req);
            if (player == null) return Response.error(401, "Not logged in");
            Map<String, Object> check = verifications.checks.get(player.idPlayer);
            return check == null ? Response.error(404, "Not Found") : Response.json(check);
        });
    }
}
