package app.core;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/** A menu callback link: the callback after it, and the menu it owns itself. */
public final class DispatchState {
    public final MenuPresenter.Callback next;
    public final MenuBuilder menu;

    public DispatchState(MenuPresenter.Callback next, MenuBuilder menu) {
        this.next = next;
        this.menu = menu;
    }
}
