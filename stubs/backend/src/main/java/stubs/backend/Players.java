// Stand-in for the sportsbook backend, for tests and the start command: players and their sessions.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Registered players by username, and the session cookie each login hands out. */
public final class Players {
    public static final String COOKIE = "SESSION";

    /** A player as GET player/me returns it; password stays on this side. */
    public static final class Player {
        public int idPlayer;
        public String balance = "0.00";
        public String username;
        public String firstName;
        public String lastName;
        public String language = "ES";
        public String email;
        public String phone;
        public String birthDate;
        public String currency = "MXN";
        public String status = "active";
        public String account;
        public List<String> roles = new ArrayList<>();
        public boolean verified;
        transient String password;
    }

    private final AtomicInteger nextId = new AtomicInteger(1000);
    public final Map<String, Player> byUsername = new ConcurrentHashMap<>();
    /** Session cookie value to username. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();

    public Player add(String username, String password) {
        Player player = new Player();
        player.idPlayer = nextId.incrementAndGet();
        player.username = username;
        player.password = password;
        byUsername.put(username, player);
        return player;
    }

    /** A new session for the player, or null when the password does not match. */
    public String login(String username, String password) {
        Player player = byUsername.get(username);
        if (player == null || !player.password.equals(password)) return null;
        String session = UUID.randomUUID().toString();
        sessions.put(session, username);
        return session;
    }

    /** The player of the request's session cookie, or null. */
    public Player of(Request request) {
        String session = request.cookie(COOKIE);
        String username = session == null ? null : sessions.get(session);
        return username == null ? null : byUsername.get(username);
    }
}
