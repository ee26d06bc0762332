// Stand-in for the sportsbook backend, for tests and the start command: deposits (card with its 3DS
// page, OXXO vouchers, SPEI CLABEs) and withdrawals, answered from the players' balances and the
// payment records below (base .../payments/, and player/account on the registration helper's base).
package stubs.backend;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class PaymentEndpoints {
    private PaymentEndpoints() {}

    /** A card a player has paid with: what lastpaymentmethod and the withdraw form show. */
    public static final class Card {
        public String id;
        public String last4digits;
        public String cardHolder;
    }

    /** Payment records: each player's last card, card charges by id, OXXO vouchers by reference, withdrawals. */
    public static final class Payments {
        public final Map<Integer, Card> cards = new ConcurrentHashMap<>();
        public final Map<String, Map<String, Object>> charges = new ConcurrentHashMap<>();
        public final Map<String, Map<String, Object>> vouchers = new ConcurrentHashMap<>();
        public final List<Map<String, Object>> withdrawals = new CopyOnWriteArrayList<>();
    }

    public static final double MIN_DEPOSIT = 100;

    /** {@code pushBalance} re-sends a player's balance over the feed after it changes. */
    static void register(Router router, State state, Consumer<String> pushBalance) {
        Payments payments = state.payments;
        router.add("POST", Router.PAYMENTS, "user/payments/available", req -> {
            Players.Player player = state.players.of(req);
            if (player == null) return Response.error(401, "Not logged in");
            Card card = payments.cards.get(player.idPlayer);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("deposits", List.of("debitCredit", "spei", "oxxo"));
            out.put("payouts", card == null ? List.of() : List.of("debitCredit"));
            out.put("ftd", card == null);
            out.put("obfuscatedCard", card == null ? "" : "**** **** **** " + card.last4digits);
            out.put("hasVerifiedPaymentMethod", card != null);
            out.put("cardMId", card == null ? "" : card.id);
            out.put("validDeposit", true);
            out.put("validAddress", player.verified);
            out.put("validIdentity", player.verified);
            return Response.json(out);
        });
        router.add("GET", Router.PAYMENTS, "lastpaymentmethod", req -> {
            Players.Player player = state.players.of(req);
            if (player == null) return Response.error(401, "Not logged in");
            Card card = payments.cards.get(player.idPlayer);
            if (card == null) return Response.error(404, "No payment method");
            return Response.json(Map.of("id", card.id, "last4digits", card.last4digits, "cardHolder", card.cardHolder,
                    "minAmount", MIN_DEPOSIT, "maxAmount", state.balance(String.valueOf(player.idPlayer)).availableToWithdraw));
        });
        // A card charge waits for its 3DS page, which completes it and sends the browser to the app's myapp: result.
        router.add("POST", Router.PAYMENTS, "openpay", req -> {
            Players.Player player = state.players.of(req);
            if (player == null) return Response.error(401, "Not logged in");
            JsonObject body = req.json().getAsJsonObject();
            double amount = body.has("amount") ? body.get("amount").getAsDouble() : 0;
            if (!body.has("token") || body.get("token").getAsString().isBlank()) return Response.error(422, "Falta el token de la tarjeta.");
            if (amount < MIN_DEPOSIT) return Response.error(422, "El depósito mínimo es de $100 MXN.");
            String number = body.has("cardNumber") ? body.get("cardNumber").getAsString() : "";
            String id = "tr" + UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            Map<String, Object> charge = new LinkedHashMap<>();
            charge.put("playerId", player.idPlayer);
            charge.put("amount", amount);
            charge.put("status", "charge_pending");
            charge.put("cardNumber", number);
            charge.put("last4", number.length() >= 4 ? number.substring(number.length() - 4) : number);
            charge.put("holder", body.has("cardHolder") ? body.get("cardHolder").getAsString() : "");
            payments.charges.put(id, charge);
            return Response.json(Map.of("id", id, "status", "charge_pending", "amount", (int) amount, "currency", "MXN",
                    "payment_method", Map.of("type", "redirect", "url", base(req) + "/payments/openpay/3ds/" + id)));
        });
        // The 3DS page marks a pending charge completed, credits the balance and saves the card on
        // any GET of its URL, with no cardholder authentication step, unlike a real 3-D Secure
        // page, where the card issuer must authenticate the cardholder before the charge
        // completes.
        router.add("GET", Router.PAYMENTS, "openpay/3ds/{id}", req -> {
            Map<String, Object> charge = payments.charges.get(req.param("id"));
            if (charge == null) return Response.error(404, "Unknown charge");
            if ("charge_pending".equals(charge.get("status"))) {
                charge.put("status", "completed");
                int playerId = (Integer) charge.get("playerId");
                double amount = (Double) charge.get("amount");
                State.Balance balance = state.balance(String.valueOf(playerId));
                balance.availableToPlay += amount;
                balance.balance += amount;
                Card card = new Card();
                card.id = "card_" + playerId + "_" + charge.get("last4");
                card.last4digits = (String) charge.get("last4");
                card.cardHolder = (String) charge.get("holder");
                payments.cards.put(playerId, card);
                pushBalance.accept(String.valueOf(playerId));
            }
            String result = "myapp://openpay?id=" + req.param("id") + "&status=" + charge.get("status")
                    + "&amount=" + ((Double) charge.get("amount")).intValue();
            return new Response(302, "text/plain", "").header("Location", result);
        });
        router.add("POST", Router.PAYMENTS, "oxxopay", req -> {
            Players.Player player = state.players.of(req);
            if (player == null) return Response.error(401, "Not logged in");
            JsonObject body = req.json().getAsJsonObject();
            double amount = Double.parseDouble(body.has("amount") ? body.get("amount").getAsString() : "0");
            if (amount < MIN_DEPOSIT) return Response.error(422, "El depósito mínimo es de $100 MXN.");
            String reference = String.format("%014d", Math.abs(UUID.randomUUID().getMostSignificantBits()) % 100_000_000_000_000L);
            payments.vouchers.put(reference, new LinkedHashMap<>(Map.of("playerId", player.idPlayer, "amount", amount,
                    "name", body.has("name") ? body.get("name").getAsString() : "", "status", "pending")));
            return Response.json(Map.of("url", base(req) + "/payments/oxxopay/voucher/" + reference));
        });
        router.add("GET", Router.PAYMENTS, "oxxopay/voucher/{reference}", req -> {
            Map<String, Object> voucher = payments.vouchers.get(req.param("reference"));
            if (voucher == null) return Response.error(404, "Unknown voucher");
            return new Response(200, "text/html; charset=utf-8", "<html><body><h1>OXXO Pay</h1><p>Referencia: "
                    + req.param("reference") + "</p><p>Monto: $" + voucher.get("amount") + " MXN</p></body></html>");
        });
        router.add("POST", Router.PAYMENTS, "player/withdraw", req -> {
            Players.Player player = state.players.of(req);
            if (player == null) return Response.error(401, "Not logged in");
            JsonObject body = req.json().getAsJsonObject();
            Card card = payments.cards.get(player.idPlayer);
            if (card == null || !body.has("cardId") || !card.id.equals(body.get("cardId").getAsString())) {
                return Response.error(403, "El método de retiro no es válido.");
            }
            double amount;
            try {
                amount = Double.parseDouble(body.get("amount").getAsString());
            } catch (RuntimeException e) {
                return Response.error(422, "Monto inválido.");
            }
            State.Balance balance = state.balance(String.valueOf(player.idPlayer));
            if (amount <= 0 || amount > balance.availableToWithdraw) {
                return Response.error(403, "El monto solicitado excede tu saldo retirable.");
            }
            // The amount is held until the payout is made.
            balance.availableToWithdraw -= amount;
            balance.availableToPlay = Math.max(0, balance.availableToPlay - amount);
            balance.balanceHold += amount;
            String now = Instant.now().toString();
            Map<String, Object> withdrawal = new LinkedHashMap<>();
            withdrawal.put("status", "pending");
            withdrawal.put("makePayment", false);
            withdrawal.put("_id", UUID.randomUUID().toString());
            withdrawal.put("bankAccount", card.id);
            withdrawal.put("bankCode", body.has("bankCode") ? body.get("bankCode").getAsString() : null);
            withdrawal.put("amount", String.valueOf(amount));
            withdrawal.put("fullName", card.cardHolder);
            withdrawal.put("accountType", "debitCredit");
            withdrawal.put("userId", String.valueOf(player.idPlayer));
            withdrawal.put("user", player.username);
            withdrawal.put("createdAt", now);
            withdrawal.put("updatedAt", now);
            payments.withdrawals.add(withdrawal);
            pushBalance.accept(String.valueOf(player.idPlayer));
            return Response.json(withdrawal);
        });
        // SPEI: a verified player's CLABE, opened on first request at the STP bank (646); none (404) otherwise.
        router.add("POST", Router.API, "player/account", req -> {
            Players.Player player = state.players.of(req);
            if (player == null) return Response.error(401, "Not logged in");
            if (player.account == null && player.verified) player.account = clabe(player.idPlayer);
            return player.account == null ? Response.error(404, "Not Found") : Response.json(player.account);
        });
    }

    /** 18 digits: bank 646, plaza 180, an 11-digit account, and the CLABE check digit (weights 3, 7, 1). */
    static String clabe(int playerId) {
        String digits = "646180" + String.format("%011d", playerId);
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) sum += (digits.charAt(i) - '0') * new int[] {3, 7, 1}[i % 3] % 10;
        return digits + (10 - sum % 10) % 10;
    }

    private static String base(Request req) {
        return "http://" + req.header("Host");
    }
}
