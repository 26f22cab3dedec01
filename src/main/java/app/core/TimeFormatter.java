package app.core;

/** The format of a time of day made from a builder's parts. */
public final class TimeFormatter extends CompiledDateFormat {
    public TimeFormatter(Options structure) {
        super(structure, 3);
    }
}
