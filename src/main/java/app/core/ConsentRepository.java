/*
 * Builds consent requests and sends them over HttpURLConnection. request$default makes a Request
 * whose URL joins baseUrl, the spec's tag and the URL-encoded analytics id, and whose body is the
 * JSON of the given object. execute sends such a request and hands the text of the answer to the
 * caller's parser. It turns status and I/O failures into the launcher's exception types, and
 * retries a connection failure once when the spec asks for it.
 */
package app.core;

import dralalio.launcher.util.exception.ClientIsOutdatedException;
import dralalio.launcher.util.exception.HttpException;
import dralalio.launcher.util.exception.ParseServerResponseException;
import dralalio.launcher.util.exception.ServerUnreachableException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * The consent backend's client: builds JSON requests to baseUrl and sends them. The base address
 * is a setting (see LauncherApplication).
 */
public final class ConsentRepository {
    public final String baseUrl;
    /**
     * Sent with every request in the X-Client-Version header.
     */
    public final int clientVersion;

    public ConsentRepository(String baseUrl, int clientVersion) {
        this.baseUrl = baseUrl;
        this.clientVersion = clientVersion;
    }

    /**
     * Shaped as Kotlin compiles a call with default arguments: bit 8 of mask leaves method at its
     * default, PUT. The record is put under its analytics id: {baseUrl}/{tag}/{id}.
     */
    public static Request request$default(ConsentRepository repository, RequestSpec spec, Object body,
            KSerializer serializer, String method, String analyticsId, int mask) {
        if ((mask & 8) != 0) {
            method = "PUT";
        }
        // Encoding keeps the id inside one path segment: a space becomes "+" and a "/" becomes
        // "%2F".
        String url = repository.baseUrl + "/" + spec.tag + "/" + URLEncoder.encode(analyticsId, StandardCharsets.UTF_8);
        return new Request(spec, url, method, Json.Default.encodeToString(serializer, body));
    }

    /** Sends the request and gives the answer's body to the parser; failures are ServerConnectionExceptions. */
    public static Object execute(ConsentRepository repository, Request request, Function1<String, Object> parser) {
        // Two tries when the spec allows a retry, otherwise one. attempt counts from 1, so attempt
        // >= attempts ends the loop.
        int attempts = request.spec.retryOnConnectionFailure ? 2 : 1;
        for (int attempt = 1; ; attempt++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.url).openConnection();
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                connection.setRequestMethod(request.method);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("X-Client-Version", String.valueOf(repository.clientVersion));
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body.getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                // 426 is checked before the 2xx range, so an outdated client gets its own
                // exception and not a plain HttpException.
                if (status == 426) {
                    throw new ClientIsOutdatedException();
                }
                if (status < 200 || status > 299) {
                    throw new HttpException(status);
                }
                String text;
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    in.transferTo(bytes);
                    text = bytes.toString(StandardCharsets.UTF_8);
                } catch (IOException e) {
                    throw new ParseServerResponseException(null, e);
                }
                return parser.invoke(text);
            } catch (IOException e) {
                if (attempt >= attempts) {
                    throw new ServerUnreachableException(e);
                }
            } finally {
                // Runs after each try, so a retry always opens a new connection.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
