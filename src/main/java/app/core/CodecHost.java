package app.core;

/** The owner of a decoder's loudness listener; the listener needs its database in place. */
public final class CodecHost {
    public Object database;
}
