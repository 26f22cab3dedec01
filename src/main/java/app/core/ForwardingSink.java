/*
 * Okio sink that passes writes, flushes, closes and the timeout straight to the wrapped delegate.
 * Subclasses override write, flush or close to inspect or change the traffic, while timeout and
 * toString are final.
 */
package app.core;

import java.io.IOException;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public abstract class ForwardingSink implements Sink {
    public final Sink delegate;

    public ForwardingSink(Sink delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        this.delegate.write(source, byteCount);
    }

    /**
     * Gives text such as "MySink(" followed by the delegate's own text and ")".
     */
    public final String toString() {
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
