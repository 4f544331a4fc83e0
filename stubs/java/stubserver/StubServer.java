package stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend API (the server behind R.string.api_base_url), and for the
 * Google geocoding web service that the webshop's address search calls. It serves every endpoint
 * the app's Retrofit services call from stubs/server/data.json, keeps what the app posts (users,
 * devices, feedback, orders, QR scans, notification changes, logs) in memory and answers from
 * that, serves the placeholder files the data names (stubs/server/files) and a payment page that
 * stands in for the payment providers.
 *
 * Tests call {@link #ensureStarted()}; the README starts it with {@link #main(String[])}. It
 * listens on 127.0.0.1:8765.
 */
public final class StubServer {

    public static final int PORT = 8765;
    public static final String HOST = "127.0.0.1";

    private static boolean sStarted;

    private final Store mStore;
    private final List<Route> mRoutes = new ArrayList<>();
    private final String mAuthUsername;

    private StubServer(Store store) {
        mStore = store;
        mAuthUsername = store.data().get("auth_username").getAsString();
        new AppRoutes(store).register(this);
        new ModuleRoutes(store).register(this);
    }

    /**
     * Starts the server in this process unless it already runs. A BindException counts as
     * started when the port already answers as this server (for example, started by another
     * class loader of the same test run).
     */
    public static synchronized void ensureStarted() {
        if (sStarted) return;
        try {
            startDaemon();
        } catch (BindException e) {
            if (!answers()) {
                throw new IllegalStateException("Port " + PORT + " is taken by another program", e);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Stub server could not start", e);
        }
        sStarted = true;
    }

    public static void main(String[] args) throws IOException {
        start(PORT);
        System.out.println("Stub API server on http://" + HOST + ":" + PORT + "/ (data: "
                + findServerDir().getPath() + "/data.json)");
    }

    /**
     * Starts from a daemon thread: the server's dispatcher thread takes its daemon state from the
     * thread that starts it, so a test JVM can end while the server still runs.
     */
    private static void startDaemon() throws IOException {
        final IOException[] failure = new IOException[1];
        Thread starter = new Thread(() -> {
            try {
                start(PORT);
            } catch (IOException e) {
                failure[0] = e;
            }
        }, "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while starting", e);
        }
        if (failure[0] != null) throw failure[0];
    }

    private static void start(int port) throws IOException {
        File dir = findServerDir();
        StubServer handler = new StubServer(new Store(dir, "http://" + HOST + ":" + port + "/"));
        HttpServer server = HttpServer.create(new InetSocketAddress(HOST, port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", handler::handle);
        server.start();
    }

    private static boolean answers() {
        try {
            HttpURLConnection c = (HttpURLConnection)
                    new URL("http://" + HOST + ":" + PORT + "/utilities/icons/get").openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            return c.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * stubs/server below the working directory or one of its parents, or the directory the
     * system property stubserver.dir names.
     */
    static File findServerDir() {
        String configured = System.getProperty("stubserver.dir");
        if (configured != null) return new File(configured);
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null) {
            File candidate = new File(dir, "stubs/server");
            if (new File(candidate, "data.json").isFile()) return candidate;
            dir = dir.getParentFile();
        }
        throw new IllegalStateException("stubs/server/data.json not found from " + System.getProperty("user.dir"));
    }

    // ---- routing ----

    /** One endpoint: HTTP method and path pattern; the groups become Req.arg(i). */
    interface Handler {
        Object handle(Req req) throws ApiException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.handler = handler;
        }
    }

    void get(String pattern, Handler h) {
        mRoutes.add(new Route("GET", pattern, h));
    }

    void post(String pattern, Handler h) {
        mRoutes.add(new Route("POST", pattern, h));
    }

    /** A request as the handlers see it. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        private final List<String> mArgs;
        private final byte[] mBody;

        Req(String method, String path, Map<String, String> query, List<String> args, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            mArgs = args;
            mBody = body;
        }

        String arg(int i) {
            return mArgs.get(i);
        }

        int intArg(int i) throws ApiException {
            try {
                return Integer.parseInt(mArgs.get(i));
            } catch (NumberFormatException e) {
                throw ApiException.badRequest("error_invalid_request", "Not a number: " + mArgs.get(i));
            }
        }

        /** The JSON object body; anything else is a 400. */
        JsonObject body() throws ApiException {
            try {
                JsonElement e = new JsonParser().parse(new String(mBody, StandardCharsets.UTF_8));
                if (e != null && e.isJsonObject()) return e.getAsJsonObject();
            } catch (JsonParseException e) {
                throw ApiException.badRequest("error_invalid_request", "Body is not JSON: " + e.getMessage());
            }
            throw ApiException.badRequest("error_invalid_request", "Body must be a JSON object");
        }
    }

    /** A plain (non-JSON) reply: files and the payment page. */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;

        Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        static Raw html(int status, String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
            return new Raw(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = readAll(ex.getRequestBody());
            Object result;
            synchronized (mStore) {
                checkAuth(path, ex.getRequestHeaders().getFirst("Authorization"));
                result = dispatch(ex.getRequestMethod(), path, parseQuery(ex.getRequestURI().getRawQuery()), body);
            }
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                status = raw.status;
                type = raw.contentType;
                out = raw.bytes;
            } else {
                out = new GsonBuilder().disableHtmlEscaping().create().toJson(result == null ? JsonNull.INSTANCE : (JsonElement) result)
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiException e) {
            status = e.status;
            JsonObject err = new JsonObject();
            err.addProperty("error", e.key);
            err.addProperty("message", e.getMessage());
            out = err.toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            JsonObject err = new JsonObject();
            err.addProperty("error", "general_alert_errorserver_text");
            err.addProperty("message", String.valueOf(e));
            out = err.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private Object dispatch(String method, String path, Map<String, String> query, byte[] body)
            throws ApiException {
        boolean pathKnown = false;
        for (Route route : mRoutes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(method) && !("GET".equals(route.method) && "HEAD".equals(method))) continue;
            List<String> args = new ArrayList<>();
            for (int i = 1; i <= m.groupCount(); i++) args.add(decode(m.group(i)));
            return route.handler.handle(new Req(method, path, query, args, body));
        }
        if (pathKnown) throw new ApiException(405, "error_invalid_request", method + " is not allowed on " + path);
        throw ApiException.notFound("error_not_found", "No endpoint " + method + " " + path);
    }

    /**
     * The app sends "Authorization: Basic base64(auth_username:api_token)" once it holds a
     * token. Requests without the header are answered (the first company call has none); a
     * header with another user or an unknown token is refused. Files, the payment page and the
     * geocoding service are open.
     */
    private void checkAuth(String path, String header) throws ApiException {
        if (header == null || path.startsWith("/files/") || path.startsWith("/payment/")
                || path.startsWith("/maps/")) {
            return;
        }
        String credentials = null;
        if (header.startsWith("Basic ")) {
            try {
                credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                credentials = null;
            }
        }
        int colon = credentials == null ? -1 : credentials.indexOf(':');
        if (colon < 0 || !credentials.substring(0, colon).equals(mAuthUsername)
                || !mStore.isKnownToken(credentials.substring(colon + 1))) {
            throw new ApiException(401, "error_unauthorized", "Basic credentials not accepted");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) buffer.write(chunk, 0, n);
        return buffer.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                query.put(key, value);
            }
        }
        return query;
    }

    private static String decode(String segment) {
        try {
            return URLDecoder.decode(segment.replace("+", "%2B"), "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return segment;
        }
    }

    /** Serves a file of stubs/server/files, or an image uploaded with a user. */
    static Raw file(Store store, String name) {
        byte[] uploaded = store.upload(name);
        if (uploaded != null) return new Raw(200, "image/jpeg", uploaded);
        File f = new File(store.filesDir(), name);
        if (name.contains("..") || !f.isFile()) {
            return new Raw(404, "text/plain; charset=utf-8", ("No file " + name).getBytes(StandardCharsets.UTF_8));
        }
        try {
            return new Raw(200, contentType(name), Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            return new Raw(500, "text/plain; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".pdf")) return "application/pdf";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".rss")) return "application/rss+xml; charset=utf-8";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }
}
