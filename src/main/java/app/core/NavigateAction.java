package app.core;

/** The navigation entry that opens a NavItem's destination (kind 0). */
public final class NavigateAction extends NavigationEntry {
    public final int kind;

    public NavigateAction(NavItem item, int kind) {
        super(item.destination);
        this.kind = kind;
    }
}
