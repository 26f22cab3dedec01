package app.core;

import java.io.IOException;
import java.io.OutputStream;

/** One piece of work for a shell: what it writes to the shell's input. */
public interface QueueItem {
    void writeTo(OutputStream input) throws IOException;
}
