package app.core;

import androidx.appcompat.view.menu.MenuBuilder;

/** One open menu of a cascading menu. */
public final class QueueEntry {
    public final MenuBuilder menu;

    public QueueEntry(MenuBuilder menu) {
        this.menu = menu;
    }
}
