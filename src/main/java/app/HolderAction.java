package app;

import app.core.NavigationEntry;

// The navigation entry of an item list page's list (kind 1, the only one used).
public final class HolderAction extends NavigationEntry {
    public HolderAction(ItemListPage page, int kind) {
        super(page.destination);
    }
}
