// Stand-in for the sportsbook backend, for tests and the start command: the bet slips (one open
// slip per session) and each player's placed bets. BetSlipEndpoints reads and changes them.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Open slips by session cookie and placed bets by player id, both in the app's BetSlip shape. */
public final class BetSlips {
    /** The legs of each session's open slip, filled in from the book; "decimal" is the price when posted. */
    public final Map<String, List<Map<String, Object>>> open = new ConcurrentHashMap<>();
    /** Placed bets (BetSlip maps with referenceId, betType, fixtures, totalAmount, earnings, placedOn). */
    public final Map<Integer, List<Map<String, Object>>> history = new ConcurrentHashMap<>();
    int nextReference = 7_000_000;

    public List<Map<String, Object>> history(int playerId) {
        return history.computeIfAbsent(playerId, id -> new ArrayList<>());
    }

    /** Settles a fixture's market: placed legs on it become "Winner" (the winning selection) or "Loser". */
    @SuppressWarnings("unchecked")
    public synchronized void settle(int fixtureId, int marketId, int winningSelectionId) {
        history.values().forEach(bets -> bets.forEach(bet -> ((List<Map<String, Object>>) bet.get("fixtures")).stream()
                .filter(f -> Integer.valueOf(fixtureId).equals(f.get("id")) && Integer.valueOf(marketId).equals(f.get("marketId")))
                .forEach(f -> f.put("result", Integer.valueOf(winningSelectionId).equals(f.get("selectionId")) ? "Winner" : "Loser"))));
    }
}
