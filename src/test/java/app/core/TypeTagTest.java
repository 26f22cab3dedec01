/*
 * Checks TypeTag.parseResponse for two tags and the TAG_20 shortcut. Tag 0 decodes the body
 * through the JsonCodec into a ServerResponse, turning a blank body or malformed JSON into
 * ParseServerResponseException; tag 15 returns the body as text in the charset named by the
 * content type. TAG_20 handles a preference click by starting ThemesActivity and returning false.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.util.exception.ParseServerResponseException;

import java.nio.charset.StandardCharsets;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypeTagTest {
    /**
     * Json.Default is the serialization library's standard configuration.
     */
    private final JsonCodec json = new JsonCodec(Json.Default);

    private static HttpResponse response(String contentType, byte[] bytes) {
        // A null content type gives a body with no ContentType, as the blank and broken cases use.
        return new HttpResponse(new HttpBody(contentType == null ? null : new ContentType(contentType), bytes));
    }

    @Test
    public void aServerResponseIsDecodedAndABlankOrBrokenOneRefused() {
        byte[] text = "\uFEFF{\"themes\":[\"Dusk\"]}".getBytes(StandardCharsets.UTF_8);
        ServerResponse decoded = (ServerResponse) new TypeTag(0).parseResponse(response("application/json", text), json);
        // The leading byte-order mark is dropped before decoding, so the content starts at the
        // brace.
        assertEquals("{\"themes\":[\"Dusk\"]}", decoded.content.toString());

        ParseServerResponseException blank = assertThrows(ParseServerResponseException.class,
                () -> new TypeTag(0).parseResponse(response(null, " \n".getBytes(StandardCharsets.UTF_8)), json));
        assertEquals("empty response body", blank.getMessage());
        ParseServerResponseException broken = assertThrows(ParseServerResponseException.class,
                () -> new TypeTag(0).parseResponse(response(null, "{themes".getBytes(StandardCharsets.UTF_8)), json));
        // Malformed JSON is wrapped, keeping the library's SerializationException as the cause.
        assertTrue(broken.getCause() instanceof SerializationException);
    }

    @Test
    public void otherTypesGiveTheTextInItsDeclaredCharset() {
        byte[] text = "Grüße".getBytes(StandardCharsets.UTF_16LE);
        // The charset parameter is quoted and the bytes are UTF-16LE, so the parameter must be
        // unquoted and honoured to get ü and ß back.
        assertEquals("Grüße", new TypeTag(15).parseResponse(response("text/plain; charset=\"UTF-16LE\"", text), json));
    }

    @Test
    public void theThemesShortcutOpensTheThemesScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The shortcut returns false after starting the activity.
        assertFalse(TypeTag.TAG_20.accept(new PreferenceClick(new View(app))));
        assertEquals(ThemesActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
