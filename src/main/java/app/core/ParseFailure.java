package app.core;

/** Text that could not be parsed as a date or time. */
public final class ParseFailure extends IllegalArgumentException {
    public ParseFailure(String message) {
        super(message);
    }
}
