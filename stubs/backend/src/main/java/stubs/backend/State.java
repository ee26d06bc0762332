// Stand-in for the sportsbook backend, for tests and the start command: the in-memory state that
// the stub server's endpoints read and change. Nothing here is canned; tests set it, endpoints use it.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Everything the stub backend knows. Public mutable fields so that tests can set the scene
 * directly; later endpoints add their own records here (players, sessions by cookie, OTP,
 * fixtures, bet slips, ...).
 *
 * <p>REST handlers run while holding this object's monitor (see {@link BackendServer}), so a
 * handler's read-modify-write is atomic; code outside the server that changes several fields at
 * once can do the same with {@code synchronized (state) { ... }}.
 */
public final class State {

    // --- getIpInfo: where the caller is and whether it may play ---
    /** The IP address getIpInfo reports; null means the caller's own address. */
    public volatile String ip = null;
    public volatile String country = "MX";
    public volatile boolean authorized = true;
    public volatile boolean maintenance = false;

    // --- the sports book: sports, fixtures, markets, selections and CMS pages ---
    public final Sportsbook sportsbook = new Sportsbook();

    // --- players and sessions ---
    public final Players players = new Players();

    // --- bet slips: the open slip of each session and the placed bets of each player ---
    public final BetSlips betSlips = new BetSlips();
    // --- one-time codes of sign-up, by phone and channel (sms, whatsapp, call) ---
    public final Map<String, String> otps = new ConcurrentHashMap<>();

    /** The last code sent to {@code phone} by {@code channel}, or null: what the SMS would carry. */
    public String otp(String phone, String channel) {
        return otps.get(phone + " " + channel);
    }

    // --- promotions: getPromotions lists them, getPromotions/{id} gives one ---
    public final List<Promotion> promotions = new ArrayList<>();

    /** A promotion; its id is the link the list hands out. */
    public static final class Promotion {
        public final String id, title, shortDescription, description, image;

        public Promotion(String id, String title, String shortDescription, String description, String image) {
            this.id = id; this.title = title; this.shortDescription = shortDescription; this.description = description; this.image = image;
        }
    }

    // --- push devices and tracked notification taps ---
    public final DeviceEndpoints.Devices devices = new DeviceEndpoints.Devices();

    // --- account verifications, SDK tokens and identity checks ---
    public final VerificationEndpoints.Verifications verifications = new VerificationEndpoints.Verifications();

    // --- payments: cards paid with, card charges, OXXO vouchers, withdrawals ---
    public final PaymentEndpoints.Payments payments = new PaymentEndpoints.Payments();

    // --- balances, by player id (the socket.io feed's query playerId) ---
    public final Map<String, Balance> balances = new ConcurrentHashMap<>();

    /** The balance record of a player, created at zero the first time it is asked for. */
    public Balance balance(String playerId) {
        return balances.computeIfAbsent(playerId, id -> new Balance());
    }

    /** One player's money, in the shape of the balance feed's {@code ev.balance.get.return}. */
    public static final class Balance {
        public double availableToWithdraw;
        public double availableToPlay;
        public double balanceHold;
        public double balanceBet;
        public double balance;
        public int numBets;
        public double bonus;
        /** Bonus entries: each a mutable map with id, product (list of strings), credits, name, redeemStatus, progress. */
        public final List<Map<String, Object>> bonusDetails = new ArrayList<>();
    }
}
