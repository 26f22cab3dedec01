package app.core;

import java.io.IOException;

/** Throws a loading error that is waiting, if any. */
public interface ErrorThrower {
    void rethrowAwait() throws IOException;
}
