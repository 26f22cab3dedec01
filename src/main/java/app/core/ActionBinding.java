package app.core;

/** A menu's action items bound to what they act on. */
public final class ActionBinding {
    public final Iterable<ActionItem> items;
    public final TargetHolder target;

    public ActionBinding(Iterable<ActionItem> items, TargetHolder target) {
        this.items = items;
        this.target = target;
    }
}
