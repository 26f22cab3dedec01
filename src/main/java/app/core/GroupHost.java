package app.core;

import android.view.ViewGroup;

/** A container that shows one ChildView. */
public final class GroupHost {
    public final ViewGroup container;

    public GroupHost(ViewGroup container) {
        this.container = container;
    }
}
