// Stands in for the app's own API server (token refresh, weather, geolocation, music lists,
// search, heartbeat): a small HTTP server on 127.0.0.1 that tests and the start command run.
// Point the app at it with ApiClient.setBaseUrl(server.baseUrl()). Endpoints are listed in
// routes(), one line per handler.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class ApiServer {

    /** One endpoint: computes the reply for a request. */
    public interface Route {
        Reply handle(Call call) throws Exception;
    }

    /** What a handler gets: method, path, query parameters, headers (lower-case names), body. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;

        Call(String method, String path, Map<String, String> query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }
    }

    /** HTTP status and JSON body (or, for files, a body of another content type). */
    public static final class Reply {
        public final int code;
        public final String json;
        public final String contentType;
        public final byte[] body;

        public Reply(int code, String json) {
            this(code, json, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public Reply(int code, String contentType, byte[] body) {
            this(code, null, contentType, body);
        }

        private Reply(int code, String json, String contentType, byte[] body) {
            this.code = code;
            this.json = json;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply ok(String json) {
            return new Reply(200, json);
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;

    /** Every endpoint of the stand-in, keyed "METHOD path"; one line per handler. */
    private void routes() {
        route("POST", "/api/v3/refreshToken", new TokenRoute());
        // weather area: weather and geolocation
        route("GET", "/api/weather/v1/weather_fiveday_data", new WeatherRoute());
        route("POST", "/geolocation/v1/geolocate", new GeolocateRoute());

        // sound area: music lists and search
        route("GET", "/api/v3/tracks/ringtone", new MusicRoutes.Ringtones());
        route("GET", "/api/v1/tracks/genres/*", new MusicRoutes.Genre());
        route("GET", "/api/v2/tracks/*", new MusicRoutes.Track());
        route("GET", "/api/v1/tracks/search", new MusicRoutes.Search());
        route("GET", "/api/v1/tracks/recommend", new MusicRoutes.Recommend());
        route("GET", "/api/media/*", new MusicRoutes.Media());

        // data area: heartbeat
        route("POST", "/api/v1/heartbeat", new HeartbeatRoute());
    }

    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    private ApiServer(int port) throws IOException {
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            Route route = routes.get(key);
            // A route keyed "METHOD /folder/*" takes every path directly in that folder.
            route = route != null ? route : routes.get(key.substring(0, key.lastIndexOf('/') + 1) + "*");
            reply = route == null ? new Reply(404, "{\"result\":-1}") : route.handle(call(exchange));
        } catch (Exception e) {
            reply = new Reply(500, "{\"result\":-1}");
        }
        byte[] bytes = reply.body;
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Call call(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        return new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), query, headers,
                body.toString(StandardCharsets.UTF_8));
    }
}
