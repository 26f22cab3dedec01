package app.core;

/** The state of a setup screen whose footer has a Continue button: the options chosen so far. */
public final class ContinueState {
    private final Options options;

    public ContinueState(Options options) {
        this.options = options;
    }

    public Options getOptions() {
        return options;
    }

    public static final class Options {
        // Whether the screen's option is on (for the usage breaker: picking several apps at once).
        public final boolean enabled;

        public Options(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
