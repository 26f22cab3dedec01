package app.core;

/** The start, flush and release steps of a codec's input side. */
public interface CodecLifecycle {
    void start();

    void flush();

    void release();
}
