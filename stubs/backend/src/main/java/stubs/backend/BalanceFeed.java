// Stand-in for the sportsbook backend, for tests and the start command: the socket.io balance
// feed (namespace /v3/balance), answering ev.balance.get with ev.balance.get.return from State.
package stubs.backend;

import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The balance feed: a client connects to namespace {@value #NAMESPACE} with query
 * {@code playerId}; each {@value #REQUEST} is answered with {@value #REPLY} carrying that player's
 * {@link State.Balance}. {@link #push} sends the current balance to a player's open sockets.
 */
final class BalanceFeed {
    static final String NAMESPACE = "/v3/balance";
    static final String REQUEST = "ev.balance.get";
    static final String REPLY = "ev.balance.get.return";

    private final State state;
    private final SocketIoNamespace namespace;

    BalanceFeed(SocketIoServer server, State state) {
        this.state = state;
        this.namespace = server.namespace(NAMESPACE);
        namespace.on("connection", args -> onConnect((SocketIoSocket) args[0]));
    }

    private void onConnect(SocketIoSocket socket) {
        String query = socket.getInitialQuery().get("playerId");
        String playerId = query == null ? "" : query;
        System.out.println("backend: socket.io connect " + NAMESPACE + " playerId=" + playerId);
        socket.joinRoom(room(playerId));
        socket.on(REQUEST, args -> {
            System.out.println("backend: socket.io " + REQUEST + " playerId=" + playerId);
            socket.send(REPLY, balanceJson(playerId));
            // The client emits with an acknowledgement callback; acknowledge receipt.
            if (args.length > 0 && args[args.length - 1] instanceof SocketIoSocket.ReceivedByLocalAcknowledgementCallback ack) {
                ack.sendAcknowledgement();
            }
        });
        socket.on("disconnect", args ->
                System.out.println("backend: socket.io disconnect " + NAMESPACE + " playerId=" + playerId));
    }

    /** Sends {@value #REPLY} with the player's current balance to each of its connected sockets. */
    void push(String playerId) {
        namespace.broadcast(room(playerId), REPLY, balanceJson(playerId));
    }

    private static String room(String playerId) {
        return "player:" + playerId;
    }

    /** {availableToWithdraw, availableToPlay, balanceHold, balanceBet, balance, numBets, bonus, bonusDetails[]}. */
    JSONObject balanceJson(String playerId) {
        try {
            synchronized (state) {
                State.Balance b = state.balance(playerId);
                JSONObject o = new JSONObject();
                o.put("availableToWithdraw", b.availableToWithdraw);
                o.put("availableToPlay", b.availableToPlay);
                o.put("balanceHold", b.balanceHold);
                o.put("balanceBet", b.balanceBet);
                o.put("balance", b.balance);
                o.put("numBets", b.numBets);
                o.put("bonus", b.bonus);
                JSONArray details = new JSONArray();
                for (Map<String, Object> bonus : b.bonusDetails) {
                    JSONObject d = new JSONObject();
                    for (Map.Entry<String, Object> e : bonus.entrySet()) {
                        Object v = e.getValue();
                        d.put(e.getKey(), v instanceof List<?> list ? new JSONArray(list) : v);
                    }
                    details.put(d);
                }
                o.put("bonusDetails", details);
                return o;
            }
        } catch (JSONException e) { // checked in Android's org.json, unchecked in org.json:json
            throw new IllegalStateException(e);
        }
    }
}
