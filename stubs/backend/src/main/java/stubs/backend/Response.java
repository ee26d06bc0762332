// Stand-in for the sportsbook backend, for tests and the start command: what a stub endpoint
// handler answers.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An HTTP answer: status, content type, body and extra headers (Set-Cookie may repeat). */
public final class Response {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final int status;
    public final String contentType;
    public final String body;
    /** Extra headers as name/value pairs, in order; a name may appear more than once. */
    public final List<String[]> headers = new ArrayList<>();

    public Response(int status, String contentType, String body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body == null ? "" : body;
    }

    /** {@code value} (a map, list, record object, string, ...) serialised with Gson. */
    public static Response json(int status, Object value) {
        return new Response(status, "application/json; charset=utf-8", GSON.toJson(value));
    }

    public static Response json(Object value) {
        return json(200, value);
    }

    /** {"status":status,"message":message}: the error shape used for unknown routes and failures. */
    public static Response error(int status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return json(status, m);
    }

    public Response header(String name, String value) {
        headers.add(new String[] {name, value});
        return this;
    }

    /** Adds a Set-Cookie header for {@code name=value} on path "/". */
    public Response cookie(String name, String value) {
        return header("Set-Cookie", name + "=" + value + "; Path=/; HttpOnly");
    }
}
