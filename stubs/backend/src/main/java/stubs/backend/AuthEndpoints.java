// Stand-in for the sportsbook backend, for tests and the start command: the auth endpoints (base
// .../casino/), answered from the stub's players and sessions.
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.Map;

final class AuthEndpoints {
    private AuthEndpoints() {}

    static void register(Router router, State state) {
        Players players = state.players;
        router.add("POST", Router.AUTH, "player/login", req -> {
            JsonObject body = req.json().getAsJsonObject();
            String username = body.has("username") ? body.get("username").getAsString() : "";
            String session = players.login(username, body.has("password") ? body.get("password").getAsString() : "");
            if (session == null) return Response.error(401, "Invalid credentials");
            Players.Player player = players.byUsername.get(username);
            return Response.json(Map.of("idPlayer", player.idPlayer, "username", player.username))
                    .cookie(Players.COOKIE, session);
        });
        router.add("GET", Router.AUTH, "player/me", req -> {
            Players.Player player = players.of(req);
            return player == null ? Response.error(401, "Not logged in") : Response.json(player);
        });
        router.add("POST", Router.AUTH, "player/logout", req -> {
            String session = req.cookie(Players.COOKIE);
            if (session == null || players.sessions.remove(session) == null) return Response.error(401, "Not logged in");
            return Response.json(Map.of("status", 200, "message", "logged out"));
        });
    }
}
