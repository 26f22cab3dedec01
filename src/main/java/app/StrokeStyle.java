package app;

// The style an entry is drawn with; a disabled style never groups entries.
public final class StrokeStyle {
    public final boolean enabled;

    public StrokeStyle(boolean enabled) {
        this.enabled = enabled;
    }
}
