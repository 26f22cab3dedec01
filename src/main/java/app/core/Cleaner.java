package app.core;

/** A clean-up action that runs at most once, however often it is asked for. */
public final class Cleaner {
    public final Runnable action;
    private boolean cleaned;

    public Cleaner(Runnable action) {
        this.action = action;
    }

    public static void clean(Cleaner cleaner) {
        synchronized (cleaner) {
            if (cleaner.cleaned) {
                return;
            }
            cleaner.cleaned = true;
        }
        cleaner.action.run();
    }
}
