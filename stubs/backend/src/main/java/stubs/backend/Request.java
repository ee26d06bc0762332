// Stand-in for the sportsbook backend, for tests and the start command: one HTTP request as the
// stub's endpoint handlers see it.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/** An HTTP request, read whole: method, path, query, headers, cookies, body and path parameters. */
public final class Request {
    private static final Gson GSON = new Gson();

    public final String method;
    public final String path;
    /** First value of each query parameter, URL-decoded. */
    public final Map<String, String> query;
    /** Header names are case-insensitive. */
    public final Map<String, String> headers;
    public final Map<String, String> cookies;
    public final String body;
    /** The caller's IP address as the server saw it. */
    public final String remoteAddress;
    /** Values of the route pattern's {@code {name}} parts; set by the router. */
    Map<String, String> pathParams = Collections.emptyMap();

    public Request(String method, String path, Map<String, String> query, Map<String, String> headers,
                   Map<String, String> cookies, String body, String remoteAddress) {
        this.method = method;
        this.path = path;
        this.query = Collections.unmodifiableMap(query);
        TreeMap<String, String> h = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        h.putAll(headers);
        this.headers = Collections.unmodifiableMap(h);
        this.cookies = Collections.unmodifiableMap(cookies);
        this.body = body == null ? "" : body;
        this.remoteAddress = remoteAddress;
    }

    /** A path parameter from the route pattern, or null. */
    public String param(String name) {
        return pathParams.get(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    public String header(String name) {
        return headers.get(name);
    }

    public String cookie(String name) {
        return cookies.get(name);
    }

    /** The body parsed as JSON (JsonNull when empty). */
    public JsonElement json() {
        return body.isBlank() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(body);
    }

    /** The body read into {@code type} with Gson (null when empty). */
    public <T> T json(Class<T> type) {
        return body.isBlank() ? null : GSON.fromJson(body, type);
    }
}
