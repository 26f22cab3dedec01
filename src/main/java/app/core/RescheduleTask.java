package app.core;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Runs when the pointer has rested on a cascading menu's item: closes the menu opened after that
 * one, and opens the item's sub-menu, keeping the menu open.
 */
public final class RescheduleTask implements Runnable {
    // FLAG_KEEP_OPEN_ON_SUBMENU_OPENED of Menu.performIdentifierAction
    private static final int KEEP_OPEN_ON_SUBMENU_OPENED = 4;

    public final TypedHolder owner;
    public final QueueEntry next;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int kind;

    public RescheduleTask(TypedHolder owner, QueueEntry next, MenuItem item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, KEEP_OPEN_ON_SUBMENU_OPENED);
        }
    }
}
