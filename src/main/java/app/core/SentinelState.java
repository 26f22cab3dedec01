package app.core;

/** A named marker that no real value equals (no value, not yet set, done); prints as <NAME>. */
public final class SentinelState {
    public final String symbol;

    // every caller passes 3 as the second argument; the marker needs only its name
    public SentinelState(String symbol, int kind) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
