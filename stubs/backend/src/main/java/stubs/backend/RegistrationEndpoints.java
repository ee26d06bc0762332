// Stand-in for the sportsbook backend, for tests and the start command: sign-up with a one-time
// code (base .../casino/). player/verify/otp checks the form and sends a code to the phone by the
// channel asked (kept in State.otps and written to the log in place of the message);
// player/register checks that code, creates the player and starts a session.
package stubs.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RegistrationEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    private RegistrationEndpoints() {}

    static void register(Router router, State state) {
        Players players = state.players;
        router.add("POST", Router.AUTH, "player/verify/otp", req -> {
            JsonObject body = req.json().getAsJsonObject();
            List<Map<String, String>> errors = refused(body, players);
            if (!errors.isEmpty()) return Response.json(422, Map.of("errors", errors));
            String phone = text(body, "phone"), channel = text(body, "channel");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            state.otps.put(phone + " " + channel, code);
            System.out.println("backend: one-time code for " + phone + " by " + channel + ": " + code);
            return Response.json(Map.of("success", true, "verification", "SUCCESS", "username", text(body, "username")));
        });
        router.add("POST", Router.AUTH, "player/register", req -> {
            JsonObject body = req.json().getAsJsonObject();
            String key = text(body, "phone") + " " + text(body, "channel");
            String code = state.otps.get(key);
            if (code == null || !code.equals(text(body, "otp"))) {
                return Response.error(400, "El código de validación es incorrecto");
            }
            List<Map<String, String>> errors = refused(body, players);
            if (!errors.isEmpty()) return Response.json(422, Map.of("errors", errors));
            state.otps.remove(key);
            String username = text(body, "username"), password = text(body, "password");
            Players.Player player = players.add(username, password);
            player.firstName = text(body, "firstName");
            player.lastName = text(body, "lastName");
            player.email = text(body, "email");
            player.phone = text(body, "phone");
            player.birthDate = text(body, "birthdate");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("username", username);
            answer.put("balance", 0.0);
            answer.put("fullName", player.firstName + " " + player.lastName);
            return Response.json(answer).cookie(Players.COOKIE, players.login(username, password));
        });
    }

    /** The fields refused, in express-validator's shape: a username or e-mail already taken. */
    private static List<Map<String, String>> refused(JsonObject body, Players players) {
        List<Map<String, String>> errors = new ArrayList<>();
        String username = text(body, "username"), email = text(body, "email");
        if (players.byUsername.containsKey(username)) {
            errors.add(Map.of("value", username, "msg", "El usuario ya existe", "param", "username", "location", "body"));
        }
        if (!email.isEmpty() && players.byUsername.values().stream().anyMatch(p -> email.equalsIgnoreCase(p.email))) {
            errors.add(Map.of("value", email, "msg", "El correo ya está registrado", "param", "email", "location", "body"));
        }
        return errors;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && body.get(name).isJsonPrimitive() ? body.get(name).getAsString() : "";
    }
}
