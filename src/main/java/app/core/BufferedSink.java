package app.core;

/** Flags packed in one long (which prompts have been shown); prepare sets or clears bits. */
public final class BufferedSink {
    public long flags;

    public void prepare(boolean set, long bits) {
        flags = set ? flags | bits : flags & ~bits;
    }

    public void lock(boolean set, long bits) {
        prepare(set, bits);
    }
}
