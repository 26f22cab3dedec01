package app.core;

/** Gives out the application context, which outlives the activities. */
public final class AppContextSource {
    public final ContextHolder2 holder;

    public AppContextSource(ContextHolder2 holder) {
        this.holder = holder;
    }
}
