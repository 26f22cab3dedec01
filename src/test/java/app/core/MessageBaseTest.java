/*
 * Tests MessageBase, a builder over a ProtoMessage, using a minimal Note message and a Builder
 * subclass. Building marks both the message and its unknown fields immutable, and a clone of the
 * builder shares the built instance. LazyUnknownFields replaces a message's shared default
 * unknown-field set with a private mutable one, and only on first access.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MessageBaseTest {
    static final class Note extends ProtoMessage {
        /**
         * Only DEFAULT has flags cleared; a fresh Note keeps its initial flags, and the Builder
         * constructor refuses it as a default instance.
         */
        static final Note DEFAULT = new Note();
        String text = "";

        static {
            DEFAULT.flags = 0;
        }

        @Override
        public ProtoMessage newMutableInstance() {
            return new Note();
        }

        /**
         * Ignores method and always returns a new Builder over this message.
         */
        @Override
        public Object newInstance(int method) {
            return new Builder(this);
        }
    }

    static final class Builder extends MessageBase {
        Builder(Note defaultInstance) {
            super(defaultInstance);
        }
    }

    @Test
    public void aBuilderBuildsAnImmutableMessageThatItsCloneShares() {
        Builder builder = new Builder(Note.DEFAULT);
        ((Note) builder.instance).text = "hi";
        // Taken before building, so the test can check afterwards that building froze this same
        // unknown-field set.
        UnknownFieldSetLite unknown = new LazyUnknownFields().getBuilderFromMessage(builder.instance);

        Note built = (Note) builder.buildPartial();
        assertTrue(built.isImmutable());
        assertFalse(unknown.isMutable);
        assertEquals("hi", built.text);
        assertSame(built, ((Builder) builder.clone()).instance);
        // a mutable default instance is refused
        assertThrows(IllegalArgumentException.class, () -> new Builder(new Note()));
    }

    @Test
    public void theSharedUnknownFieldSetIsReplacedByAMutableOneOnce() {
        Note note = new Note();
        UnknownFieldSetLite fields = new LazyUnknownFields().getBuilderFromMessage(note);

        assertNotSame(UnknownFieldSetLite.DEFAULT_INSTANCE, fields);
        assertTrue(fields.isMutable);
        assertSame(fields, note.unknownFields);
        // A second call returns the set already installed instead of replacing it again.
        assertSame(fields, new LazyUnknownFields().getBuilderFromMessage(note));
        assertFalse(UnknownFieldSetLite.DEFAULT_INSTANCE.isMutable);
    }
}
