package app.core;

import dralalio.launcher.util.exception.HttpException;
import dralalio.launcher.util.exception.ParseServerResponseException;
import dralalio.launcher.util.exception.ServerUnreachableException;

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
 * JSON array of names. Failures are ServerConnectionExceptions. The base address is a setting (see
 * LauncherApplication).
 */
public final class WallpaperRepository {
    public final String baseUrl;

    public WallpaperRepository(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public List<String> fetchWallpapers() {
        String text;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(baseUrl + "/wallpapers").openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new HttpException(status);
            }
            try (InputStream in = connection.getInputStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new ServerUnreachableException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        try {
            List<String> names = new ArrayList<>();
            for (JsonElement element : JsonElementKt.getJsonArray(Json.Default.parseToJsonElement(text))) {
                names.add(JsonElementKt.getJsonPrimitive(element).getContent());
            }
            return names;
        } catch (IllegalArgumentException e) {
            throw new ParseServerResponseException(e.getMessage(), e);
        }
    }
}
