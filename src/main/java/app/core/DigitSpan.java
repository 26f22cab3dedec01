package app.core;

/** A run of digits found while parsing a date or time. */
public final class DigitSpan {
    public final int count;

    public DigitSpan(int count) {
        this.count = count;
    }
}
