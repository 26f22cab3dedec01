package app.core;

/** The action items a menu offers. */
public final class ActionsHolder {
    public final Iterable<ActionItem> items;

    public ActionsHolder(Iterable<ActionItem> items) {
        this.items = items;
    }
}
