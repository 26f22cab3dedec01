package app.core;

// The item a view is built for.
public final class Builder {
    public final LauncherItem item;

    public Builder(LauncherItem item) {
        this.item = item;
    }
}
