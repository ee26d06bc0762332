// Stand-in for the sportsbook backend, for tests and the start command: the bet-slip service (base
// https://api.betting-app.example/, i.e. /bet-slip here) and the CMS's bet-builder options, answered
// from the stub's book, players, balances and bet slips.
package stubs.backend;

import static stubs.backend.SportsbookEndpoints.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import stubs.backend.Sportsbook.Fixture;
import stubs.backend.Sportsbook.Market;
import stubs.backend.Sportsbook.Selection;

/**
 * POST bet-slip keeps the session's slip (legs filled in from the book at their current prices);
 * GET bet-slip answers it; PATCH bet-slip places it: 412 with its issues when a price moved since
 * it was posted, 422 for a bad stake or too little money, else the balance is debited, the bets
 * join the player's history and the slip empties. GET bet-slip/history lists the placed bets.
 */
final class BetSlipEndpoints {
    private BetSlipEndpoints() {}

    static void register(Router router, State state, Consumer<String> pushBalance) {
        router.add("POST", Router.API, "bet-slip", req -> {
            if (state.players.of(req) == null) return Response.error(401, "Not logged in");
            List<Map<String, Object>> legs = new ArrayList<>();
            for (JsonElement f : fixtures(req)) {
                Map<String, Object> leg = leg(state.sportsbook, f.getAsJsonObject());
                if (leg == null) return Response.error(406, "Selección desconocida: " + f);
                legs.add(leg);
            }
            state.betSlips.open.put(req.cookie(Players.COOKIE), legs);
            return Response.json(slip(null, str(req.json().getAsJsonObject(), "betType"), legs, null, null));
        });
        router.add("GET", Router.API, "bet-slip", req -> {
            if (state.players.of(req) == null) return Response.error(401, "Not logged in");
            List<Map<String, Object>> legs = state.betSlips.open.getOrDefault(req.cookie(Players.COOKIE), List.of());
            return Response.json(map("sessionId", req.cookie(Players.COOKIE), "total", legs.size(),
                    "results", legs.isEmpty() ? List.of() : List.of(slip(null, null, legs, null, null))));
        });
        router.add("PATCH", Router.API, "bet-slip", req -> place(state, req, pushBalance));
        router.add("GET", Router.API, "bet-slip/history", req -> {
            Players.Player player = state.players.of(req);
            if (player == null) return Response.error(401, "Not logged in");
            String from = req.query("from") == null ? "" : req.query("from"), to = req.query("to") == null ? "9999" : req.query("to");
            List<Map<String, Object>> bets = state.betSlips.history(player.idPlayer).stream()
                    .filter(b -> ((String) b.get("placedOn")).compareTo(from) >= 0 && ((String) b.get("placedOn")).compareTo(to) <= 0).toList();
            bets.forEach(b -> legs(b).forEach(f -> f.put("live", "TBA".equals(f.get("result")) && state.sportsbook.fixtures.stream()
                    .anyMatch(x -> x.id == (int) f.get("id") && x.status.equals("InPlay")))));
            return Response.json(map("sessionId", req.cookie(Players.COOKIE), "total", bets.size(), "results", bets));
        });
        router.add("GET", Router.CMS, "getBetBuilderById/{context...}", req -> builder(state.sportsbook, req.param("context")));
    }

    /** PATCH bet-slip: places the slip's legs as straight bets ("right", one per leg) or one "parlay". */
    static Response place(State state, Request req, Consumer<String> pushBalance) {
        Players.Player player = state.players.of(req);
        if (player == null) return Response.error(401, "Not logged in");
        List<Map<String, Object>> open = state.betSlips.open.getOrDefault(req.cookie(Players.COOKIE), List.of());
        List<Map<String, Object>> legs = new ArrayList<>(), issues = new ArrayList<>();
        List<JsonElement> sent = new ArrayList<>();
        fixtures(req).forEach(sent::add);
        for (int i = 0; i < sent.size(); i++) {
            JsonObject f = sent.get(i).getAsJsonObject();
            Map<String, Object> posted = open.stream().filter(l -> Objects.equals(l.get("_unique"), str(f, "_unique"))).findFirst().orElse(null);
            Map<String, Object> now = leg(state.sportsbook, f);
            if (posted == null || now == null) {
                issues.add(issue("not_in_slip", null, i, "La selección ya no está en el boleto"));
            } else if ((double) posted.get("decimal") != (double) now.get("decimal")) {
                issues.add(issue("price_changed", map("before", posted.get("decimal"), "after", now.get("decimal")), i,
                        "El momio de " + now.get("selection") + " cambió de " + posted.get("decimal") + " a " + now.get("decimal")));
            } else {
                now.put("amount", f.has("amount") && !f.get("amount").isJsonNull() ? f.get("amount").getAsDouble() : 0.0);
                now.put("result", "TBA");
                legs.add(now);
            }
        }
        if (!issues.isEmpty()) return Response.json(412, map("detail", "Precondition Failed", "issues", issues));
        boolean parlay = "parlay".equals(str(req.json().getAsJsonObject(), "betType"));
        if (legs.isEmpty() || (parlay && legs.size() < 2) || legs.stream().anyMatch(l -> (double) l.get("amount") <= 0)) {
            return Response.json(422, map("detail", "Unprocessable", "issues", List.of(issue("amount", null, 0, "Revise el monto de su apuesta"))));
        }
        List<Map<String, Object>> instances = new ArrayList<>();
        if (parlay) {
            double stake = (double) legs.get(0).get("amount"), odds = legs.stream().mapToDouble(l -> (double) l.get("decimal")).reduce(1, (a, b) -> a * b);
            instances.add(slip(String.valueOf(state.betSlips.nextReference++), "parlay", legs, stake, round(stake * odds)));
        } else {
            for (Map<String, Object> l : legs) {
                double stake = (double) l.get("amount");
                instances.add(slip(String.valueOf(state.betSlips.nextReference++), "right", List.of(l), stake, round(stake * (double) l.get("decimal"))));
            }
        }
        double total = instances.stream().mapToDouble(b -> (double) b.get("totalAmount")).sum();
        State.Balance balance = state.balance(String.valueOf(player.idPlayer));
        if (balance.availableToPlay < total) {
            return Response.json(422, map("detail", "Unprocessable", "issues", List.of(issue("balance", map("before", balance.availableToPlay, "after", total), 0, "Saldo insuficiente"))));
        }
        balance.availableToPlay -= total;
        balance.availableToWithdraw = Math.max(0, balance.availableToWithdraw - total);
        balance.balance -= total;
        balance.balanceBet += total;
        balance.numBets += instances.size();
        instances.forEach(b -> b.put("placedOn", LocalDate.now().toString()));
        state.betSlips.history(player.idPlayer).addAll(instances);
        state.betSlips.open.remove(req.cookie(Players.COOKIE));
        pushBalance.accept(String.valueOf(player.idPlayer));
        return Response.json(map("detail", "OK", "instances", instances));
    }

    /**
     * A leg as the app posts it, filled in from the book: "regular" (fixture, market, selection),
     * "build" (same-fixture selections, priced as their product) or "augmentation" (its own price).
     * Null when its fixture, market or selection is unknown.
     */
    static Map<String, Object> leg(Sportsbook book, JsonObject f) {
        Fixture fixture = book.fixtures.stream().filter(x -> x.id == f.get("id").getAsInt()).findFirst().orElse(null);
        if (fixture == null) return null;
        String kind = str(f, "leg");
        Map<String, Object> leg = map("_unique", str(f, "_unique"), "id", fixture.id, "leg", kind, "build", f.get("build"),
                "hasPIA", false, "name", fixture.home + " v " + fixture.away, "marketId", 0, "market", "", "sequence", 0,
                "selectionId", 0, "StartTimeUTC", fixture.startTimeUtc, "selection", "", "outcomeName", "", "decimal", 1.0,
                "numerator", 0, "denominator", 1, "amount", f.has("amount") && !f.get("amount").isJsonNull() ? f.get("amount").getAsDouble() : 10.0,
                "live", fixture.status.equals("InPlay"), "tradingStatus", "Open", "pia", false, "result", null);
        if ("regular".equals(kind)) {
            Market market = market(fixture, f.get("marketId").getAsInt());
            Selection selection = market == null ? null : selection(market, f.get("selectionId").getAsInt());
            if (selection == null) return null;
            leg.putAll(map("marketId", market.id, "market", market.name, "sequence", market.sequence, "selectionId", selection.id,
                    "selection", selection.name, "outcomeName", selection.name, "decimal", selection.decimal, "tradingStatus", selection.tradingStatus));
        } else if ("build".equals(kind)) {
            double odds = 1;
            List<String> names = new ArrayList<>();
            for (JsonElement b : f.getAsJsonArray("build")) {
                Market market = market(fixture, Integer.parseInt(str(b.getAsJsonObject(), "marketId")));
                Selection selection = market == null ? null : selection(market, Integer.parseInt(str(b.getAsJsonObject(), "selectionId")));
                if (selection == null) return null;
                odds *= selection.decimal;
                names.add(selection.name);
            }
            leg.putAll(map("market", "Crear apuesta", "selection", String.join(", ", names), "decimal", round(odds)));
        } else {
            leg.putAll(map("market", str(f, "market"), "decimal", f.get("decimal").getAsDouble(), "selection", str(f, "selection")));
        }
        return leg;
    }

    /** getBetBuilderById/{fixture}[/legs/{selection ids}]: the fixture's markets, less those that already have a leg. */
    static Response builder(Sportsbook book, String context) {
        String[] parts = context.split("/legs/");
        String digits = parts[0].replaceAll("\\D", "");
        Fixture fixture = digits.isEmpty() ? null : book.fixtures.stream().filter(x -> x.id == Integer.parseInt(digits)).findFirst().orElse(null);
        if (fixture == null) return Response.error(404, "no bet builder " + context);
        List<String> legs = parts.length > 1 ? Arrays.stream(parts[1].split(",")).map(String::trim).toList() : List.of();
        List<Map<String, Object>> data = new ArrayList<>();
        for (Market m : fixture.markets) {
            if (m.selections.stream().noneMatch(s -> legs.contains(String.valueOf(s.id)))) {
                data.add(Sportsbook.component("PathLabel", m.name, null));
                data.add(Sportsbook.component("FixtureRow", String.valueOf(fixture.id), List.of(SportsbookEndpoints.market(m))));
            }
        }
        return Response.json(map("status", 1, "data", data));
    }

    static Market market(Fixture f, int id) {
        return f.markets.stream().filter(m -> m.id == id).findFirst().orElse(null);
    }

    static Selection selection(Market m, int id) {
        return m.selections.stream().filter(s -> s.id == id).findFirst().orElse(null);
    }

    static Iterable<JsonElement> fixtures(Request req) {
        JsonObject body = req.json().getAsJsonObject();
        return body.has("fixtures") && body.get("fixtures").isJsonArray() ? body.getAsJsonArray("fixtures") : List.of();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> legs(Map<String, Object> bet) {
        return (List<Map<String, Object>>) bet.get("fixtures");
    }

    static Map<String, Object> slip(String reference, String betType, List<Map<String, Object>> legs, Double total, Double earnings) {
        return map("referenceId", reference, "betType", betType, "fixtures", legs, "totalAmount", total, "earnings", earnings);
    }

    static Map<String, Object> issue(String code, Map<String, Object> params, int index, String message) {
        return map("code", code, "params", params, "path", List.of("fixtures", String.valueOf(index)), "message", message);
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
