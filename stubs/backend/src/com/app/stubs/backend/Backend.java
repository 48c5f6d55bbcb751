// Replacement for the app's backend (for runs and tests here, not the real service): one HTTPS
// server on 127.0.0.1 that answers for backend.example, units-backend.example and the picture hosts
// (media, cms, cms-backend, unitscms .example/storage/...). Host names reach it through the JVM's
// jdk.net.hosts.file (stubs/backend/hosts); its certificate comes from stubs/backend/make-certs.sh.
// System properties: backend.port (443), backend.keystore (target/stub-certs/server.p12),
// backend.keystore.password (changeit), backend.units (stubs/backend/units.json).
package com.app.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Runs one HTTPS server on the loopback address, and every request goes through serve. serve
 * parses the path, query and body into a Req, applies a POST `_method` override, returns
 * `/storage/` picture bytes directly and passes everything else to dispatch. dispatch takes the
 * first Route whose method and segments match (`{}` matches any segment) and checks a Bearer token
 * against State.tokens when the route needs one. It then runs the handler while holding the State
 * lock, so handlers never overlap. An ApiError becomes its own status with a `{"message"}` body,
 * and any other RuntimeException becomes a 500.
 */
public final class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpsServer server;

    /** An answer other than 2xx: the app reads {"message": ...} from the error body. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One incoming call, with the spoofed method (_method) already applied. */
    static final class Req {
        String method, path, contentType, token;
        String[] seg;
        Map<String, String> query = new HashMap<>();
        byte[] body;
        State.Hunter hunter;

        int intSeg(int i) {
            try {
                return Integer.parseInt(seg[i]);
            } catch (NumberFormatException e) {
                throw new ApiError(404, "Not found");
            }
        }

        JsonElement json() {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new ApiError(422, "The given data was invalid.");
            }
        }

        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new ApiError(422, "The given data was invalid.");
            return e.getAsJsonObject();
        }

        JsonArray arr() {
            JsonElement e = json();
            if (!e.isJsonArray()) throw new ApiError(422, "The given data was invalid.");
            return e.getAsJsonArray();
        }

        boolean multipart() {
            return contentType != null && contentType.startsWith("multipart/form-data");
        }

        /** The named part of a multipart body: [0] = file name, [1] = bytes. */
        Object[] part(String name) {
            String b = null;
            for (String p : contentType.split(";")) {
                p = p.trim();
                if (p.startsWith("boundary=")) b = p.substring(9).replace("\"", "");
            }
            if (b == null) throw new ApiError(422, "The given data was invalid.");
            byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2;
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
                if (head.contains("name=\"" + name + "\"")) {
                    String file = name;
                    int f = head.indexOf("filename=\"");
                    if (f >= 0) file = head.substring(f + 10, head.indexOf('"', f + 10));
                    byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                    return new Object[]{file, data};
                }
                pos = next;
            }
            throw new ApiError(422, "The " + name + " field is required.");
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    interface Handler {
        Object handle(Req r);
    }

    static final class Route {
        final String method;
        final String[] pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = pattern.substring(1).split("/");
            this.auth = auth;
            this.handler = handler;
        }

        boolean matches(String m, String[] seg) {
            if (!method.equals(m) || seg.length != pattern.length) return false;
            for (int i = 0; i < seg.length; i++) {
                if (!pattern[i].equals("{}") && !pattern[i].equals(seg[i])) return false;
            }
            return true;
        }
    }

    private final State state = new State();
    private final List<Route> routes = new ArrayList<>();

    private Backend(Path unitsFile) throws Exception {
        state.loadUnits(unitsFile);
        new Routes(state, routes);
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Backend listening on 127.0.0.1:" + port());
        Thread.currentThread().join();
    }

    /** Starts the server once per JVM (Robolectric loads this class again in each sandbox). */
    public static synchronized void ensureStarted() {
        if (server != null || System.getProperty("backend.started") != null) return;
        try {
            start();
        } catch (BindException e) {
            System.setProperty("backend.started", "elsewhere");
        } catch (Exception e) {
            throw new IllegalStateException("backend did not start", e);
        }
    }

    /** The last password-reset code issued for an email (kept in a system property, seen by every class loader). */
    public static String lastResetCode(String email) {
        return System.getProperty("backend.reset." + email);
    }

    /** The GSM commands sent to a collar, "TYPE params;" each (a system property, seen by every class loader). */
    public static String gsmCommands(int code) {
        return System.getProperty("backend.commands." + code, "");
    }

    private static int port() {
        return Integer.parseInt(System.getProperty("backend.port", "443"));
    }

    private static synchronized void start() throws Exception {
        Backend backend = new Backend(Path.of(System.getProperty("backend.units", "stubs/backend/units.json")));
        char[] pass = System.getProperty("backend.keystore.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "target/stub-certs/server.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()), 64);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.setExecutor(Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "backend");
            t.setDaemon(true);
            return t;
        }));
        s.createContext("/", backend::serve);
        // Started from a daemon thread so the dispatcher thread is a daemon too and a test JVM can exit.
        Thread starter = new Thread(s::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        server = s;
        System.setProperty("backend.started", "true");
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req();
            r.path = ex.getRequestURI().getPath();
            r.method = ex.getRequestMethod().toUpperCase();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) r.query.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
            if (r.method.equals("POST") && r.query.containsKey("_method")) r.method = r.query.get("_method").toUpperCase();
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            try (InputStream in = ex.getRequestBody()) {
                r.body = in.readAllBytes();
            }
            String trimmed = r.path.replaceAll("/+$", "");
            r.seg = trimmed.isEmpty() ? new String[0] : trimmed.substring(1).split("/");
            Object result;
            if (r.path.startsWith("/storage/") && r.method.equals("GET")) {
                byte[] pic;
                synchronized (state) {
                    pic = state.pictures.get(r.path.substring("/storage/".length()));
                }
                if (pic == null) throw new ApiError(404, "Not found");
                result = pic;
                type = "image/jpeg";
            } else {
                result = dispatch(r, ex.getRequestHeaders().getFirst("Authorization"));
                if (result instanceof String) type = "text/html; charset=utf-8";
            }
            out = result instanceof byte[] ? (byte[]) result
                    : result instanceof String ? ((String) result).getBytes(StandardCharsets.UTF_8)
                    : GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
        } catch (ApiError e) {
            status = e.status;
            out = message(e.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = message("Server Error").toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(Req r, String authorization) {
        for (Route route : routes) {
            if (!route.matches(r.method, r.seg)) continue;
            synchronized (state) {
                if (route.auth) {
                    String token = authorization == null ? null
                            : authorization.regionMatches(true, 0, "Bearer ", 0, 7) ? authorization.substring(7).trim() : null;
                    Integer id = token == null ? null : state.tokens.get(token);
                    if (id == null) throw new ApiError(401, "Unauthenticated.");
                    r.token = token;
                    r.hunter = state.hunters.get(id);
                }
                return route.handler.handle(r);
            }
        }
        throw new ApiError(404, "Not found");
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }
}
