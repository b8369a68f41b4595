/*
 * Stand-in for the app's HTTP server, which can't be had here. A small server on 127.0.0.1 that
 * answers every endpoint of lib's MobileService and V10's ApiService in the envelope the app reads
 * ({status, message, content}, lists as {list}), computed from what it holds: the game
 * configurations, versions and files seeded from server-data.json beside this file, plus what the
 * app uploads. Sign-in is a plain stand-in: any account gets a fresh token. No header is required;
 * every request is recorded so a caller can check which headers (and token) came with it.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInServer {

    /** The system property both clients read their base URL from. */
    public static final String URL_PROPERTY = "lanvaro.server.url";
    /** The seed data, relative to the working directory (the project root). */
    public static final Path DATA = Path.of("stubs/host/standin/server-data.json");

    /** One request as it arrived: path with its query, headers, body. */
    public record Request(String method, String path, Map<String, List<String>> headers, String body) {
    }

    private static StandInServer shared;
    private final Gson gson = new Gson();
    private final HttpServer http;
    private final JsonObject data;
    private final List<JsonObject> configs = new CopyOnWriteArrayList<>();
    private final List<JsonObject> uploads = new CopyOnWriteArrayList<>();
    private final List<JsonObject> deviceRuns = new CopyOnWriteArrayList<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private volatile String token;

    private StandInServer(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(DATA)).getAsJsonObject();
        data.getAsJsonArray("configs").forEach(c -> configs.add(c.getAsJsonObject()));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the given port, 0 for any free one. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    /**
     * One server for the whole run, its URL set in URL_PROPERTY. V10's NetClient is built once per
     * process, so every caller must see the same server.
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty(URL_PROPERTY, shared.url());
        }
        return shared;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL for the clients, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Game configurations uploaded through saveKeyboard, as stored (with id and userName). */
    public List<JsonObject> uploads() {
        return uploads;
    }

    /** Bodies posted to saveDeviceRunByApp. */
    public List<JsonObject> deviceRuns() {
        return deviceRuns;
    }

    /** Every request received, oldest first. */
    public List<Request> requests() {
        return requests;
    }

    /** The token handed out by the latest login, or null. */
    public String token() {
        return token;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        requests.add(new Request(exchange.getRequestMethod(),
                exchange.getRequestURI().toString(), new LinkedHashMap<>(exchange.getRequestHeaders()), body));
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            switch (path) {
                case "/console/v1/users/loginWeb" -> {
                    String account = JsonParser.parseString(body).getAsJsonObject().get("account").getAsString();
                    token = UUID.randomUUID().toString();
                    accounts.put(token, account);
                    reply(exchange, Map.of("token", token));
                }
                case "/mobile/v1/keyboard/getKeyboard" -> reply(exchange, Map.of("list", findConfigs(query)));
                case "/mobile/v1/keyboard/saveKeyboard" -> {
                    JsonObject config = JsonParser.parseString(body).getAsJsonObject();
                    config.addProperty("id", String.valueOf(configs.size() + 1));
                    // The uploader is whoever owns a token that came in any header.
                    exchange.getRequestHeaders().values().stream().flatMap(List::stream)
                            .flatMap(v -> accounts.entrySet().stream().filter(a -> v.contains(a.getKey())))
                            .findFirst().ifPresent(a -> config.addProperty("userName", a.getValue()));
                    configs.add(config);
                    uploads.add(config);
                    reply(exchange, null);
                }
                case "/mobile/v1/deviceRun/saveDeviceRunByApp" -> {
                    deviceRuns.add(JsonParser.parseString(body).getAsJsonObject());
                    reply(exchange, null);
                }
                case "/mobile/v1/versionFirmware/getLastVersion" -> replyVersion(exchange, "firmwareVersions", query);
                case "/mobile/v1/version/getLastVersion" -> replyVersion(exchange, "appVersions", query);
                default -> {
                    // download(@Url): the bytes of a file the data names, given in hex.
                    JsonElement file = data.getAsJsonObject("files").get(path.substring(1));
                    byte[] bytes = file == null ? new byte[0] : hexToBytes(file.getAsString());
                    send(exchange, file == null ? 404 : 200, "application/octet-stream", bytes);
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Every given parameter narrows the list; keyboardName matches part of a name in any language. */
    private List<JsonObject> findConfigs(Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject config : configs) {
            boolean match = true;
            for (String key : new String[]{"id", "userName", "status", "type", "driveType"}) {
                if (query.containsKey(key)) {
                    match &= config.has(key) && config.get(key).getAsString().equals(query.get(key));
                }
            }
            String name = query.get("keyboardName");
            if (name != null) {
                match &= List.of("keyboardName", "englishKeyboardName", "japaneseKeyboardName").stream()
                        .anyMatch(k -> config.has(k) && config.get(k).getAsString().contains(name));
            }
            if (match) found.add(config);
        }
        int size = query.containsKey("pageSize") ? Integer.parseInt(query.get("pageSize")) : found.size();
        int from = query.containsKey("pageNum") ? (Integer.parseInt(query.get("pageNum")) - 1) * size : 0;
        return found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()));
    }

    /** The newest version of the asked type by modifyTime ("yyyy-MM-dd HH:mm:ss" sorts as text). */
    private void replyVersion(HttpExchange exchange, String kind, Map<String, String> query) throws IOException {
        List<JsonObject> versions = new ArrayList<>();
        data.getAsJsonArray(kind).forEach(v -> versions.add(v.getAsJsonObject()));
        JsonObject latest = versions.stream()
                .filter(v -> !query.containsKey("type") || v.get("type").getAsString().equals(query.get("type")))
                .max(Comparator.comparing(v -> v.get("modifyTime").getAsString())).orElse(null);
        if (latest == null) {
            send(exchange, 200, "application/json", envelope(404, "no version of this type", null));
        } else {
            reply(exchange, latest);
        }
    }

    private void reply(HttpExchange exchange, Object content) throws IOException {
        send(exchange, 200, "application/json", envelope(200, "success", content));
    }

    private byte[] envelope(int status, String message, Object content) {
        Map<String, Object> envelope = new HashMap<>();
        envelope.put("status", status);
        envelope.put("message", message);
        envelope.put("content", content);
        return gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
