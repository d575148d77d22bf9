/*
 * Stand-in for the SDK's own API servers, which can't be had here: a small HTTP server on this
 * machine (JDK com.sun.net.httpserver). It answers each address the SDK calls with the envelope
 * BaseRequestManager reads ({"state", "msg", "data"}; data is a JSON string), computed from the
 * request. Its init settings are defaults that a run changes with -Dstandin.<key>=<value> and a test
 * with settings.put(key, value). One line is printed per request.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class StandInServer {

    /** The port of the base address in the shipped src/main/assets/sqsdk_config.properties. */
    public static final int PORT = 8930;

    /** A route: request parameters in, envelope out. */
    public interface Route {
        String handle(Map<String, String> params) throws Exception;
    }

    public final Map<String, String> settings = new HashMap<String, String>();
    /** Orders a test's own call has set paid; as a billing stand-in it answers every other order unpaid. */
    public final Set<String> paidOrders = new HashSet<String>();
    /** The parameters of the last request to each address. */
    public final Map<String, Map<String, String>> last = new HashMap<String, Map<String, String>>();
    private final Map<String, Route> routes = new LinkedHashMap<String, Route>();
    private HttpServer server;

    public StandInServer() {
        settings.put("appkey", "YOUR_APP_KEY");
        settings.put("nurl", "");
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("standin.")) {
                settings.put(name.substring("standin.".length()), System.getProperty(name));
            }
        }
        routes.put("/sdk/init", new Route() {
            @Override
            public String handle(Map<String, String> p) throws Exception {
                JSONObject data = new JSONObject();
                data.put("m", AccountRoutes.activeSettings(settings));
                data.put("s", PayRoutes.active());
                data.put("o", PayRoutes.order(StandInServer.this));
                data.put("nurl", settings.get("nurl"));
                FloatRoutes.addInitFields(StandInServer.this, data);
                return ok(data);
            }
        });
        PayRoutes.install(this);
        routes.put("/sdk/role", new Route() {
            @Override
            public String handle(Map<String, String> p) {
                return ok("role " + p.get("roleName") + " (" + p.get("roleId") + ") of server " + p.get("serverId") + " saved");
            }
        });
        routes.put("/sdk/statistics", new Route() {
            @Override
            public String handle(Map<String, String> p) {
                return ok("statistics " + p.get("key") + " saved");
            }
        });
        routes.put("/api/event/", new Route() {
            @Override
            public String handle(Map<String, String> p) {
                return ok("event " + p.get("event") + " saved");
            }
        });
        AccountRoutes.install(this);
        FloatRoutes.install(this);
        SocialRoutes.install(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public StandInServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(read(exchange.getRequestBody())));
        Route route = routes.get(path);
        last.put(path, params);
        String body;
        try {
            if (route == null) {
                body = fail(404, "no such address " + path);
            } else if (path.startsWith("/sdk/") && !signOk(params)) {
                body = fail(0, "签名错误");
            } else {
                body = route.handle(params);
            }
        } catch (Exception e) {
            body = fail(0, "server error: " + e);
        }
        System.out.println("[stand-in server] " + exchange.getRequestMethod() + " " + path + " " + params + " -> " + body);
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** The SDK's sign: md5 of the sorted key=value pairs (sign left out) followed by the app key. */
    private boolean signOk(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
            if (!"sign".equals(e.getKey())) {
                sb.append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return md5(sb.append(settings.get("appkey")).toString()).equals(params.get("sign"));
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String ok(Object data) {
        return envelope(1, "ok", data);
    }

    public static String fail(int state, String msg) {
        return envelope(state, msg, "");
    }

    private static String envelope(int state, String msg, Object data) {
        try {
            return new JSONObject().put("state", state).put("msg", msg).put("data", String.valueOf(data)).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }
}
