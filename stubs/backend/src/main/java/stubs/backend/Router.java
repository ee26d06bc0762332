// Stand-in for the sportsbook backend, for tests and the start command: the stub's small
// dispatcher from method + path pattern to handler; each endpoint registers itself here.
package stubs.backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes requests by method and path pattern. A pattern is a path whose segments may be
 * {@code {name}} (one segment) or, last, {@code {name...}} (the rest, slashes included).
 * Unknown routes answer 404 JSON.
 */
public final class Router {

    /** An endpoint: reads the request (and the state it closes over) and answers. */
    @FunctionalInterface
    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    // The app's base URLs keep their paths when the setting swaps scheme and host for the stub's.
    /** CMS base {@code .../api/v3/}, and its stage variant {@code .../api-stage/v3/}. */
    public static final String[] CMS = {"/api/v3/", "/api-stage/v3/"};
    /** Auth base {@code .../casino/} (production and stage). */
    public static final String[] AUTH = {"/casino/"};
    /** Payments base {@code .../payments/}. */
    public static final String[] PAYMENTS = {"/payments/"};
    /** API base {@code .../} (backoffice/cio/..., player/account). */
    public static final String[] API = {"/"};

    private record Route(String method, String[] segments, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();

    /** Registers {@code handler} for {@code method} at {@code path} (absolute, e.g. "/casino/player/me"). */
    public synchronized Router add(String method, String path, Handler handler) {
        routes.add(new Route(method.toUpperCase(), split(path), handler));
        return this;
    }

    /** Registers {@code handler} at {@code relative} under each of {@code bases} (e.g. {@link #CMS}). */
    public synchronized Router add(String method, String[] bases, String relative, Handler handler) {
        for (String base : bases) {
            add(method, base + relative, handler);
        }
        return this;
    }

    /** Finds the route for the request, fills its path parameters and runs it; 404 when none. */
    public Response dispatch(Request request) throws Exception {
        String[] actual = split(request.path);
        List<Route> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(routes);
        }
        boolean pathKnown = false;
        for (Route route : snapshot) {
            Map<String, String> params = match(route.segments, actual);
            if (params == null) {
                continue;
            }
            pathKnown = true;
            if (route.method.equals(request.method)) {
                request.pathParams = params;
                return route.handler.handle(request);
            }
        }
        return pathKnown
                ? Response.error(405, "method not allowed: " + request.method + " " + request.path)
                : Response.error(404, "not found: " + request.method + " " + request.path);
    }

    private static Map<String, String> match(String[] pattern, String[] actual) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("...}")) {
                if (i >= actual.length) {
                    return null;
                }
                StringBuilder rest = new StringBuilder();
                for (int j = i; j < actual.length; j++) {
                    rest.append(j > i ? "/" : "").append(decode(actual[j]));
                }
                params.put(p.substring(1, p.length() - 4), rest.toString());
                return params;
            }
            if (i >= actual.length) {
                return null;
            }
            if (p.startsWith("{") && p.endsWith("}")) {
                params.put(p.substring(1, p.length() - 1), decode(actual[i]));
            } else if (!p.equals(actual[i])) {
                return null;
            }
        }
        return pattern.length == actual.length ? params : null;
    }

    /** Path segments without empty ones, so "/a//b/" and "/a/b" are the same route. */
    private static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out.toArray(new String[0]);
    }

    /** Percent-decoding of a path segment ('+' stays a plus sign there). */
    static String decode(String segment) {
        return URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
