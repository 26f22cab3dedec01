package app.core;

import java.io.IOException;

/** Writes one value of type V through a writer context of type C. */
public interface TypeEncoder<V, C> {
    void encode(V value, C context) throws IOException;
}
