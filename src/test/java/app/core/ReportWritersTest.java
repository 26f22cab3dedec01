/*
 * Tests two report helpers. ForwardingSink is an okio Sink that hands writes, flushes and its
 * timeout to a delegate. FrameRecordWriter writes a thread record's name, importance and frames
 * into a FieldWriter.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;
import okio.Buffer;
import org.junit.Test;

public class ReportWritersTest {
    /**
     * A minimal subclass, so toString shows the subclass's simple name around the delegate.
     */
    static final class Tee extends ForwardingSink {
        Tee(okio.Sink delegate) {
            super(delegate);
        }
    }

    @Test
    public void forwardingSinkPassesWritesToItsDelegate() throws Exception {
        Buffer target = new Buffer();
        Tee sink = new Tee(target);
        Buffer source = new Buffer().writeUtf8("hello");

        // Writing 3 bytes moves "hel" into target and leaves "lo" in source, because okio's write
        // takes exactly that many bytes from the source.
        sink.write(source, 3);
        sink.flush();

        assertEquals("hel", target.readUtf8());
        assertEquals("lo", source.readUtf8());
        assertSame(target.timeout(), sink.timeout());
        assertEquals("Tee(" + target + ")", sink.toString());
    }

    @Test
    public void frameRecordWriterWritesNameImportanceAndFramesInOrder() throws Exception {
        List frames = Arrays.asList("main.run", "Looper.loop");
        FieldWriter writer = new FieldWriter();

        FrameRecordWriter.INSTANCE.write(new FrameRecordData("main", 4, frames), writer);

        // The keys are compared in insertion order, so the writer must emit name, importance and
        // frames in that sequence.
        assertEquals(Arrays.asList("name", "importance", "frames"), Arrays.asList(writer.fields.keySet().toArray()));
        assertEquals("main", writer.fields.get("name"));
        assertEquals(4, writer.fields.get("importance"));
        // assertSame shows the frames list is passed through as the same object.
        assertSame(frames, writer.fields.get("frames"));
    }
}
