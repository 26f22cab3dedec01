package stubs.wallpapers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

/**
 * Stand-in for the app's wallpaper backend (the real one can't be had): a plain HTTP server on
 * 127.0.0.1 that offers the image files of a folder as the wallpaper collection.
 *
 * GET /wallpapers: the names of the folder's files, sorted, as a JSON array (200). GET
 * /artists/{handle}/{image}: the file artists/{handle}/{image} under the folder (a theme artist's
 * picture), or 404 when there is none. Another path gets 404, another method 405.
 */
public final class WallpaperBackend implements AutoCloseable {
    private final HttpServer server;
    private final Path folder;

    private WallpaperBackend(HttpServer server, Path folder) {
        this.server = server;
        this.folder = folder;
    }

    /** Listens on 127.0.0.1:port (0: a free port) and offers the files in folder. */
    public static WallpaperBackend start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        WallpaperBackend backend = new WallpaperBackend(server, folder);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    /** The base address the app is pointed at (its setting launcher.wallpaperBackend). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/artists/") && "GET".equals(exchange.getRequestMethod())) {
                Path artists = folder.resolve("artists").normalize();
                Path file = artists.resolve(path.substring("/artists/".length())).normalize();
                if (!file.startsWith(artists) || !Files.isRegularFile(file)) {
                    answer(exchange, 404, "{\"error\":\"no such image\"}");
                    return;
                }
                byte[] bytes = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            if (!"/wallpapers".equals(path)) {
                answer(exchange, 404, "{\"error\":\"no such endpoint\"}");
                return;
            }
            if (!"GET".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, "{\"error\":\"GET only\"}");
                return;
            }
            try (Stream<Path> files = Files.list(folder)) {
                answer(exchange, 200, new JsonArray(files.filter(Files::isRegularFile)
                        .map(file -> file.getFileName().toString())
                        .sorted()
                        .map(name -> (JsonElement) JsonElementKt.JsonPrimitive(name))
                        .toList()).toString());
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
