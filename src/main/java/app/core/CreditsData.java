package app.core;

/** A credits entry: its name, primary and secondary string resources and kind. */
public final class CreditsData {
    public final String name;
    public final int primary;
    public final int secondary;
    public final int kind;

    public CreditsData(String name, int primary, int secondary, int kind) {
        this.name = name;
        this.primary = primary;
        this.secondary = secondary;
        this.kind = kind;
    }
}
