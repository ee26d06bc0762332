// Stand-in for the sportsbook backend, for tests and the start command: promotions (CMS
// getPromotions and getPromotions/{link}) and the redeeming of a player's bonus (payments
// playerPromotions/redeem/{id}), answered from the stub's State.
package stubs.backend;

import static stubs.backend.SportsbookEndpoints.map;

import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

final class PromotionEndpoints {
    private PromotionEndpoints() {}

    /** {@code pushBalance} sends a player's balance over the feed after a redeem changes it. */
    static void register(Router router, State state, Consumer<String> pushBalance) {
        router.add("GET", Router.CMS, "getPromotions", req -> Response.json(Map.of("status", 1, "data",
                state.promotions.stream().map(p -> map("title", p.title, "short_description", p.shortDescription,
                        "image", p.image, "link", p.id)).toList())));
        router.add("GET", Router.CMS, "getPromotions/{link}", req -> state.promotions.stream()
                .filter(p -> p.id.equals(req.param("link"))).findFirst()
                .map(p -> Response.json(map("status", 1, "data", map("id", p.id, "title", p.title,
                        "short_description", p.shortDescription, "description", p.description, "image", p.image))))
                .orElse(Response.error(404, "promotion not found")));
        router.add("POST", Router.PAYMENTS, "playerPromotions/redeem/{id}", req -> {
            Players.Player player = state.players.of(req);
            if (player == null) return redeemError(401, "Sesión no válida");
            String playerId = String.valueOf(player.idPlayer);
            Map<String, Object> bonus = state.balance(playerId).bonusDetails.stream()
                    .filter(b -> req.param("id").equals(b.get("id"))).findFirst().orElse(null);
            if (bonus == null) return redeemError(404, "Bono no encontrado");
            if (!"redeemable".equals(bonus.get("redeemStatus"))) return redeemError(409, "El bono no se puede canjear");
            bonus.put("redeemStatus", "redeemed");
            pushBalance.accept(playerId);
            return Response.json(Map.of("transactionId", UUID.randomUUID().toString()));
        });
    }

    /** The app's RedeemError: {status, msg}. */
    private static Response redeemError(int status, String msg) {
        return Response.json(status, Map.of("status", status, "msg", msg));
    }
}
