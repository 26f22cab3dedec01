/*
 * A loopback HTTP server with one handler, registered on the root path by start, that screens each
 * exchange in a fixed order: path prefix, then method, then an integer X-Client-Version no lower
 * than minClientVersion, and only then the body through check, so an outdated client with a bad
 * body gets 426, not 400. An accepted body is parsed again and its compact JSON text is what
 * records keeps under the id, what record returns and what the 200 answer carries; a repeated PUT
 * for an id replaces the earlier record.
 */
package stubs.consent;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Stand-in for the app's consent backend (the real one can't be had): a plain HTTP server on
 * 127.0.0.1.
 *
 * PUT /analytics-consent/{analyticsId} with header X-Client-Version and a JSON body
 * {"analyticsStorage":1|2,"adStorage":1|2,"googleAnalyticsId":id,"personalizedAds":bool,
 * "consentGiven":bool}: the record is checked, stored under the id and sent back as the answer
 * (200). A bad request gets 400 with {"error":"..."}, a client older than minClientVersion 426,
 * another path 404, another method 405.
 */
public final class ConsentBackend implements AutoCloseable {
    private static final String PATH = "/analytics-consent/";
    private static final Set<String> FIELDS =
            Set.of("analyticsStorage", "adStorage", "googleAnalyticsId", "personalizedAds", "consentGiven");

    private final HttpServer server;
    private final int minClientVersion;
    private final Map<String, String> records = new ConcurrentHashMap<>();

    private ConsentBackend(HttpServer server, int minClientVersion) {
        this.server = server;
        this.minClientVersion = minClientVersion;
    }

    /** Listens on 127.0.0.1:port (0: a free port). */
    public static ConsentBackend start(int port, int minClientVersion) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ConsentBackend backend = new ConsentBackend(server, minClientVersion);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    /** The base address the app is pointed at (its setting launcher.consentBackend). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The stored record of an analytics id, as JSON, or null. */
    public String record(String analyticsId) {
        return records.get(analyticsId);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            if (!path.startsWith(PATH)) {
                answer(exchange, 404, error("no such endpoint"));
                return;
            }
            if (!"PUT".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, error("PUT only"));
                return;
            }
            String version = exchange.getRequestHeaders().getFirst("X-Client-Version");
            int clientVersion;
            try {
                clientVersion = Integer.parseInt(version);
            } catch (NumberFormatException e) {
                answer(exchange, 400, error("missing client version"));
                return;
            }
            if (clientVersion < minClientVersion) {
                answer(exchange, 426, error("client is outdated"));
                return;
            }
            String id = path.substring(PATH.length());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String problem = check(id, body);
            if (problem != null) {
                answer(exchange, 400, error(problem));
                return;
            }
            String stored = Json.Default.parseToJsonElement(body).toString();
            records.put(id, stored);
            answer(exchange, 200, stored);
        }
    }

    // The reason the record is refused, or null when it is good.
    private static String check(String id, String body) {
        if (id.isEmpty() || id.contains("/")) {
            return "missing analytics id";
        }
        JsonObject record;
        try {
            JsonElement element = Json.Default.parseToJsonElement(body);
            if (!(element instanceof JsonObject)) {
                return "body is not a JSON object";
            }
            record = (JsonObject) element;
        } catch (IllegalArgumentException e) {
            return "body is not JSON";
        }
        if (!record.keySet().equals(FIELDS)) {
            return "fields must be " + FIELDS;
        }
        for (String storage : new String[] {"analyticsStorage", "adStorage"}) {
            Integer value = record.get(storage) instanceof JsonPrimitive && !((JsonPrimitive) record.get(storage)).isString()
                    ? JsonElementKt.getIntOrNull((JsonPrimitive) record.get(storage)) : null;
            if (value == null || (value != 1 && value != 2)) {
                return storage + " must be 1 (granted) or 2 (denied)";
            }
        }
        JsonElement recordId = record.get("googleAnalyticsId");
        if (!(recordId instanceof JsonPrimitive) || !((JsonPrimitive) recordId).isString()
                || !id.equals(((JsonPrimitive) recordId).getContent())) {
            return "googleAnalyticsId must be the id in the address";
        }
        for (String flag : new String[] {"personalizedAds", "consentGiven"}) {
            JsonElement value = record.get(flag);
            if (!(value instanceof JsonPrimitive) || ((JsonPrimitive) value).isString()
                    || JsonElementKt.getBooleanOrNull((JsonPrimitive) value) == null) {
                return flag + " must be true or false";
            }
        }
        return null;
    }

    private static String error(String message) {
        return "{\"error\":" + JsonElementKt.JsonPrimitive(message) + "}";
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
