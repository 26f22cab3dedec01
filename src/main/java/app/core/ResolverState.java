package app.core;

// The text of the "pro feature discovered" alert.
public final class ResolverState {
    public final CharSequence message;

    public ResolverState(CharSequence message) {
        this.message = message;
    }
}
