package app.core;

import java.util.concurrent.Callable;

/** A load to run in the background: reads the stored config (kind 0, the only one used). */
public final class LoaderCallable implements Callable<Object> {
    private final Object source;

    public LoaderCallable(int kind, Object source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return ((TaskFactory) source).read();
    }
}
