/*
 * Stand-in for the app's API server, for tests and local runs. It is not the real server.
 *
 * Start it (from the repository root) with:
 *   mvn -q -f stubs/pom.xml exec:java -Dexec.args="8080"
 * exec:java does not compile, so on a clean checkout add the compile phase first:
 *   mvn -q -f stubs/pom.xml compile exec:java -Dexec.args="8080"
 * Optional second argument: the data file (default stubs/data.json, then ../stubs/data.json, then data.json).
 * The base URL for the app is printed on start: http://127.0.0.1:PORT/api/
 *
 * Every answer is HTTP 200 with the ApiResult envelope {"ok": bool, "msg": string, "data": ...}.
 * All endpoints are POST; the endpoint is the last path segment, so any base path works:
 *   login   body {user, sandi}                 -> User {id, nama, token} (new random token)
 *   logout  header token                       -> data "" and the token is ended
 *   barang  header token                       -> list of Barang
 *   daftar  header token                       -> list of StokOpname
 *   upload  header token, body {stokOpnameId, data: [rows]} -> data "", rows are kept per document
 */
package com.garvezo.stok_opname.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final JsonArray users;
    private final JsonArray barang;
    private final JsonArray daftar;
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final Map<Long, List<JsonObject>> uploads = new ConcurrentHashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    /** Reads users, barang and daftar from a JSON data file such as stubs/data.json. */
    public StubServer(Path dataFile) throws IOException {
        this(Files.newBufferedReader(dataFile, StandardCharsets.UTF_8));
    }

    /** Reads the data JSON ({"users": [...], "barang": [...], "daftar": [...]}) and closes the reader. */
    public StubServer(Reader data) throws IOException {
        try (Reader r = data) {
            JsonObject root = JsonParser.parseReader(r).getAsJsonObject();
            users = array(root, "users");
            barang = array(root, "barang");
            daftar = array(root, "daftar");
        }
    }

    private static JsonArray array(JsonObject root, String key) {
        return root.has(key) && root.get(key).isJsonArray() ? root.getAsJsonArray(key) : new JsonArray();
    }

    /** Binds 127.0.0.1 on the given port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (server != null) throw new IllegalStateException("already started");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Stops the server; it can be started again afterwards. */
    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    /** Rows received so far by upload for that document (a copy; empty if none). */
    public List<JsonObject> uploaded(long stokOpnameId) {
        List<JsonObject> rows = uploads.get(stokOpnameId);
        if (rows == null) return List.of();
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject answer;
        try {
            answer = route(ex);
        } catch (RuntimeException e) {
            answer = result(false, "Permintaan tidak valid: " + e.getMessage(), JsonNull.INSTANCE);
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] parts = path.split("/");
        String endpoint = parts.length == 0 ? "" : parts[parts.length - 1];
        if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
            return result(false, "Metode harus POST", JsonNull.INSTANCE);
        }
        if (endpoint.equals("login")) return login(body(ex));
        if (!List.of("logout", "barang", "daftar", "upload").contains(endpoint)) {
            return result(false, "Endpoint tidak dikenal: " + endpoint, JsonNull.INSTANCE);
        }
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || !tokens.containsKey(token)) {
            return result(false, "Token tidak valid", JsonNull.INSTANCE);
        }
        switch (endpoint) {
            case "logout":
                tokens.remove(token);
                return result(true, "Logout berhasil", "");
            case "barang":
                return result(true, "", barang.deepCopy());
            case "daftar":
                return result(true, "", daftar.deepCopy());
            default:
                return upload(body(ex));
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement e = JsonParser.parseReader(r);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    private JsonObject login(JsonObject param) {
        String user = string(param, "user");
        String sandi = string(param, "sandi");
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("user").getAsString().equals(user) && u.get("sandi").getAsString().equals(sandi)) {
                JsonObject out = new JsonObject();
                out.add("id", u.get("id"));
                out.add("nama", u.get("nama"));
                String token = UUID.randomUUID().toString().replace("-", "");
                out.addProperty("token", token);
                tokens.put(token, out);
                return result(true, "Login berhasil", out.deepCopy());
            }
        }
        return result(false, "User atau sandi salah", JsonNull.INSTANCE);
    }

    private JsonObject upload(JsonObject param) {
        JsonElement id = param.get("stokOpnameId");
        JsonObject doc = null;
        if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) {
            for (JsonElement e : daftar) {
                if (e.getAsJsonObject().get("id").getAsLong() == id.getAsLong()) doc = e.getAsJsonObject();
            }
        }
        if (doc == null) return result(false, "Dokumen tidak ditemukan", JsonNull.INSTANCE);
        List<JsonObject> rows = uploads.computeIfAbsent(id.getAsLong(),
                k -> Collections.synchronizedList(new ArrayList<>()));
        int n = 0;
        JsonElement data = param.get("data");
        if (data != null && data.isJsonArray()) {
            for (JsonElement row : data.getAsJsonArray()) {
                if (row.isJsonObject()) {
                    rows.add(row.getAsJsonObject());
                    n++;
                }
            }
        }
        return result(true, n + " data diterima untuk " + doc.get("noDokumen").getAsString(), "");
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static JsonObject result(boolean ok, String msg, Object data) {
        JsonObject r = new JsonObject();
        r.addProperty("ok", ok);
        r.addProperty("msg", msg);
        r.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return r;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/data.json");
        if (args.length < 2 && !Files.exists(data)) {
            data = Files.exists(Path.of("../stubs/data.json")) ? Path.of("../stubs/data.json") : Path.of("data.json");
        }
        StubServer stub = new StubServer(data);
        int bound = stub.start(port);
        System.out.println("StubServer (" + data + ") at http://127.0.0.1:" + bound + "/api/");
        Thread.currentThread().join();
    }
}
