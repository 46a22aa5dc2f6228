package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's back end (the agent, health, family, pay and image servers in one). Data
 * lives in memory, seeded at each start from stubs/server/data.json and data-*.json. Endpoints come
 * from the classes server.*Endpoints, each with a static register(Server). A request is dispatched
 * by its path with the client's base path taken off, as InterfaceService declares it; the reply of
 * an endpoint is sent as {"body": reply}, the form CustomGsonResponseBodyConvert reads.
 */
public class Server {

    /** Handles the "body" JSON of a form POST; the returned object is the reply inside "body". */
    public interface Endpoint {
        Object handle(JsonObject body, Server server) throws Exception;
    }

    /** Handles a request itself (uploads, files). */
    public interface RawEndpoint {
        void handle(HttpExchange exchange, byte[] request, Server server) throws IOException;
    }

    private static final String[] BASE_PATHS = {"/Agent_User/", "/UH_RDSP_PAY_Agent/", "/ImageServer/", "/"};
    private static final File DATA_DIR = new File("stubs/server");
    private static Server current;

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, RawEndpoint> rawEndpoints = new HashMap<>();
    private JsonObject data = new JsonObject();
    private HttpServer http;
    private ExecutorService executor;

    public static void main(String[] args) throws Exception {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Back-end stand-in on " + server.url()
                + " (run the app with -Drdsp.server=" + server.url() + ")");
    }

    /** Starts a server with fresh data on the port (0: a free one). */
    public static synchronized Server start(int port) throws Exception {
        stop();
        Server server = new Server();
        server.load();
        server.registerAll();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.executor = Executors.newCachedThreadPool();
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        current = server;
        return server;
    }

    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current.executor.shutdownNow();
            current = null;
        }
    }

    public static Server current() {
        return current;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void register(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** A path ending with "/" takes every path under it. */
    public void registerRaw(String path, RawEndpoint endpoint) {
        rawEndpoints.put(path, endpoint);
    }

    // ----------------------------------------------------------------- data

    /** The seeded rows of a table, made empty when the data has none; changes stay in memory. */
    public synchronized JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** The rows whose field reads as the value (compared as text). */
    public synchronized List<JsonObject> filter(String table, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    public synchronized JsonObject find(String table, String field, Object value) {
        List<JsonObject> found = filter(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** One more than the largest numeric "id" of the table. */
    public synchronized int nextId(String table) {
        int max = 0;
        for (JsonObject row : rows(table)) {
            if (row.has("id")) {
                max = Math.max(max, row.get("id").getAsInt());
            }
        }
        return max + 1;
    }

    // ----------------------------------------------------------------- replies

    /** A success: code 1 with the payload under "result". */
    public JsonObject ok(Object result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("msg", "成功");
        reply.add("result", gson.toJsonTree(result));
        return reply;
    }

    /** A failure: code 0, the message under "msg" and, as text, under "result". */
    public JsonObject fail(String message) {
        return fail(0, message, message);
    }

    /** A failure with its code; a result of null leaves the typed ResultBody payloads parseable. */
    public JsonObject fail(int code, String message, String result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", message);
        reply.addProperty("result", result);
        return reply;
    }

    /** One page of the rows, by the request's currentPageNo (from 1) and pageSize. */
    public JsonObject page(List<JsonObject> rows, JsonObject body) {
        int pageNo = body.has("currentPageNo") ? Math.max(1, body.get("currentPageNo").getAsInt()) : 1;
        int pageSize = body.has("pageSize") ? Math.max(1, body.get("pageSize").getAsInt()) : 10;
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        JsonObject page = new JsonObject();
        page.addProperty("currentPageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalCount", rows.size());
        page.addProperty("totalPageCount", (rows.size() + pageSize - 1) / pageSize);
        page.add("result", gson.toJsonTree(rows.subList(from, Math.min(rows.size(), from + pageSize))));
        return page;
    }

    /** The address the client reached this server at, e.g. "http://127.0.0.1:8080". */
    public static String origin(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host");
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ----------------------------------------------------------------- inside

    private void load() throws IOException {
        File[] files = DATA_DIR.listFiles((dir, name) -> name.matches("data(-.+)?\\.json"));
        Arrays.sort(files);
        for (File file : files) {
            JsonObject part = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : part.entrySet()) {
                table(table.getKey()).addAll(table.getValue().getAsJsonArray());
            }
        }
    }

    private void registerAll() throws Exception {
        File dir = new File(Server.class.getResource("Server.class").toURI()).getParentFile();
        String[] names = dir.list((d, name) -> name.endsWith("Endpoints.class"));
        Arrays.sort(names);
        for (String name : names) {
            Class.forName("server." + name.substring(0, name.length() - ".class".length()))
                    .getMethod("register", Server.class).invoke(null, this);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            for (String base : BASE_PATHS) {
                if (path.startsWith(base)) {
                    path = path.substring(base.length());
                    break;
                }
            }
            byte[] request = exchange.getRequestBody().readAllBytes();
            RawEndpoint raw = rawEndpoint(path);
            if (raw != null) {
                System.out.println(exchange.getRequestMethod() + " " + path + " (" + request.length + " bytes)");
                raw.handle(exchange, request, this);
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null && path.startsWith("health/")) {
                endpoint = endpoints.get(path.substring("health/".length()));
            }
            JsonObject fields = formFields(new String(request, StandardCharsets.UTF_8));
            boolean older = isOlderRequest(fields);
            JsonObject body = older ? olderBody(fields) : formBody(fields);
            System.out.println(exchange.getRequestMethod() + " " + path + " " + body);
            if (endpoint == null) {
                System.out.println("  no endpoint for " + path);
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object reply;
            synchronized (this) {
                reply = endpoint.handle(body, this);
            }
            JsonObject envelope;
            if (older) {
                envelope = olderEnvelope(reply);
            } else {
                envelope = new JsonObject();
                envelope.add("body", gson.toJsonTree(reply));
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private RawEndpoint rawEndpoint(String path) {
        for (Map.Entry<String, RawEndpoint> entry : rawEndpoints.entrySet()) {
            String key = entry.getKey();
            if (key.equals(path) || key.endsWith("/") && path.startsWith(key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    // ----------------------------------------------------------------- the older code's requests

    /**
     * A request of the older code (net.BaseTask through AbsNetRequest): form fields "head",
     * "newtype" 1 and "body", the JSON AES-encrypted as util.AESOperator does it.
     */
    private static boolean isOlderRequest(JsonObject fields) {
        return "1".equals(field(fields, "newtype"));
    }

    /** The decrypted JSON of an older request's "body" (util.AESOperator's key and vector). */
    private static JsonObject olderBody(JsonObject fields) throws Exception {
        String body = field(fields, "body");
        if (body == null) {
            return new JsonObject();
        }
        String text = URLDecoder.decode(body, "UTF-8");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("0392039203920300".getBytes(StandardCharsets.UTF_8)));
        String json = new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        return new JsonParser().parse(json).getAsJsonObject();
    }

    /** The reply as the older code reads it: "head" and "body", each Base64 of its JSON. */
    private JsonObject olderEnvelope(Object reply) {
        Base64.Encoder base64 = Base64.getEncoder();
        JsonObject envelope = new JsonObject();
        envelope.addProperty("head", base64.encodeToString("{}".getBytes(StandardCharsets.UTF_8)));
        envelope.addProperty("body", base64.encodeToString(gson.toJson(reply).getBytes(StandardCharsets.UTF_8)));
        return envelope;
    }

    /** The fields of a url-encoded form, decoded; a name with no "=" has a null value. */
    static JsonObject formFields(String form) throws IOException {
        JsonObject fields = new JsonObject();
        for (String pair : form.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                fields.addProperty(name, eq < 0 ? null : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static String field(JsonObject fields, String name) {
        JsonElement value = fields.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The JSON of the form field "body"; an empty object when there is none. */
    private static JsonObject formBody(JsonObject fields) {
        String json = field(fields, "body");
        JsonElement element = json == null ? null : new JsonParser().parse(json);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }
}
