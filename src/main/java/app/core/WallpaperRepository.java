/*
 * Both public fetches go through one private fetch that opens a connection, checks the status and
 * returns the whole body as bytes, which the callers turn into a list of names or a bitmap. The
 * calls block the calling thread, and no method declares checked exceptions, so callers must catch
 * the runtime failures themselves.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import dralalio.launcher.util.exception.HttpException;
import dralalio.launcher.util.exception.ParseServerResponseException;
import dralalio.launcher.util.exception.ServerUnreachableException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

/**
 * The wallpaper backend's client: GET {baseUrl}/wallpapers answers the collection's wallpapers as a
 * JSON array of names; GET {baseUrl}/artists/{handle}/{image}.png a theme artist's image.
 * Failures are ServerConnectionExceptions. The base address is a setting (see
 * LauncherApplication).
 */
public final class WallpaperRepository {
    public final String baseUrl;

    public WallpaperRepository(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public List<String> fetchWallpapers() {
        // The body is decoded as UTF-8 whatever charset the server declares.
        String text = new String(fetch("/wallpapers"), StandardCharsets.UTF_8);
        try {
            List<String> names = new ArrayList<>();
            // Malformed JSON, a body that is not an array, or an element that is not a primitive
            // makes kotlinx.serialization throw an IllegalArgumentException, which is turned into
            // a parse error below.
            for (JsonElement element : JsonElementKt.getJsonArray(Json.Default.parseToJsonElement(text))) {
                // getContent gives a string without its quotes, and numbers or booleans as their
                // text, so ["a", 3] yields "a" and "3".
                names.add(JsonElementKt.getJsonPrimitive(element).getContent());
            }
            return names;
        } catch (IllegalArgumentException e) {
            throw new ParseServerResponseException(e.getMessage(), e);
        }
    }

    // image: "profile" or "signature"
    public Bitmap fetchArtistImage(String handle, String image) {
        // The whole body is already in memory; decodeStream returns null instead of throwing when
        // it cannot read the bytes as an image.
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(fetch("/artists/" + handle + "/" + image + ".png")));
        if (bitmap == null) {
            throw new ParseServerResponseException("not an image: " + image, null);
        }
        return bitmap;
    }

    private byte[] fetch(String path) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            // With both limits at 10 000 ms, a dead server costs about 10 s to connect and up to
            // 10 s for each read wait.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            // getResponseCode sends the request and waits for the status; only 2xx passes, so a
            // 404 becomes HttpException(404).
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new HttpException(status);
            }
            // The stream is closed here, and disconnect in finally releases the connection on
            // every path, including when the status check throws.
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (IOException e) {
            throw new ServerUnreachableException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
