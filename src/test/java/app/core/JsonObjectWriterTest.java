/*
 * Writes one ordered map through JsonObjectWriter and checks the JSON text. The writer gets an
 * object encoder for Pos, a value encoder for Tag and a FallbackEncoder. The map covers a nested
 * object, a byte array, a numbered enum, a plain enum, a null entry and a value-encoded type. A
 * writer asked for a type no encoder covers throws EncodingException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonObjectWriterTest {
    /**
     * Pos goes through an object encoder, which adds named fields. Tag goes through a value
     * encoder, which writes a single scalar in its place.
     */
    static final class Pos {
        final int x;

        Pos(int x) {
            this.x = x;
        }
    }

    static final class Tag {
        final String text;

        Tag(String text) {
            this.text = text;
        }
    }

    /**
     * getNumber makes this constant come out as 7, while Plain, without a number, is written by
     * name as "RED".
     */
    enum Level implements NumericEnum {
        HIGH;

        @Override
        public int getNumber() {
            return 7;
        }
    }

    enum Plain { RED }

    @Test
    public void writesEachKindOfValueAndRefusesOneWithNoEncoder() throws IOException {
        HashMap<Class<?>, ObjectTypeEncoder<?>> objects = new HashMap<>();
        objects.put(Pos.class, (ObjectTypeEncoder<Pos>) (pos, ctx) ->
                ctx.addInt(FieldDescriptor.of("x"), pos.x).addObject(FieldDescriptor.of("note"), null));
        HashMap<Class<?>, ValueTypeEncoder<?>> values = new HashMap<>();
        values.put(Tag.class, (ValueTypeEncoder<Tag>) (tag, ctx) -> ctx.writeString(tag.text));
        // LinkedHashMap keeps insertion order, which the expected string relies on.
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("pos", new Pos(3));
        // Bytes are written as Base64: 1, 2, 3 gives "AQID".
        record.put("bytes", new byte[] {1, 2, 3});
        record.put("level", Level.HIGH);
        record.put("plain", Plain.RED);
        // Neither this null entry nor the null note added by the Pos encoder shows up in the
        // output.
        record.put("none", null);
        record.put("tag", new Tag("t"));

        // As TypedHolder.serialize does: write, check the context, flush.
        StringWriter out = new StringWriter();
        JsonObjectWriter writer = new JsonObjectWriter(out, objects, values, new FallbackEncoder(), true);
        writer.writeObject(record);
        writer.ensureActive();
        writer.writer.flush();
        assertEquals("{\"pos\":{\"x\":3},\"bytes\":\"AQID\",\"level\":7,\"plain\":\"RED\",\"tag\":\"t\"}",
                out.toString());

        JsonObjectWriter second = new JsonObjectWriter(new StringWriter(), objects, values, new FallbackEncoder(), false);
        // A bare Object has no entry in either map, and writeObject throws EncodingException for
        // it.
        assertThrows(EncodingException.class, () -> second.writeObject(new Object()));
    }
}
