package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class Shell {
    private Shell() {
    }

    /** Inflates a list row for the parent, not yet attached to it (the list attaches it). */
    public static View inflate(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }
}
