package app.core;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;
import okio.ByteString;

/** Bytes to be read as text, once; a leading byte-order mark can be looked at first. */
public final class ByteSource {
    private final BufferedSource source;

    public ByteSource(BufferedSource source) {
        this.source = source;
    }

    // Skips the mark when the bytes start with it.
    boolean skipPrefix(ByteString prefix) throws IOException {
        if (!source.rangeEquals(0, prefix)) {
            return false;
        }
        source.skip(prefix.size());
        return true;
    }

    public String readString(Charset charset) throws IOException {
        return source.readString(charset);
    }

    public void close() throws IOException {
        source.close();
    }
}
