package app.core;

// The text of the "pro feature discovered" alert.
public final class ResolverState {
    public final CharSequence enabled;

    public ResolverState(CharSequence enabled) {
        this.enabled = enabled;
    }
}
