package app.core;

/** Gives out the application context, which outlives the activities. */
public final class AppContextSource {
    public final ContextRef holder;

    public AppContextSource(ContextRef holder) {
        this.holder = holder;
    }
}
