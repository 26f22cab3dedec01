package stubs.purchase;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's purchase backend (Stripe checkout; the real one can't be had): a plain
 * HTTP server on 127.0.0.1 that offers the price list it was started with, and none other.
 *
 * GET /purchase/offers: the price list, a JSON object of licence type to offer (200); started
 * without one it offers nothing ({}). Another path gets 404, another method 405.
 */
public final class PurchaseBackend implements AutoCloseable {
    private final HttpServer server;
    private final String priceList;

    private PurchaseBackend(HttpServer server, String priceList) {
        this.server = server;
        this.priceList = priceList;
    }

    /** Listens on 127.0.0.1:port (0: a free port) and offers priceList (null: nothing). */
    public static PurchaseBackend start(int port, String priceList) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        PurchaseBackend backend = new PurchaseBackend(server, priceList != null ? priceList : "{}");
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    /** The base address the app is pointed at (its setting launcher.purchaseBackend). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"/purchase/offers".equals(exchange.getRequestURI().getPath())) {
                answer(exchange, 404, "{\"error\":\"no such endpoint\"}");
            } else if (!"GET".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, "{\"error\":\"GET only\"}");
            } else {
                answer(exchange, 200, priceList);
            }
        }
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
