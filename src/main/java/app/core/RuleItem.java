package app.core;

/** A rule of the settings' extras, by its kind. */
public final class RuleItem {
    public final int kind;

    public RuleItem(int kind) {
        this.kind = kind;
    }
}
