package app.core;

import android.widget.EditText;

/** An EditText and the watcher (first) that processes the emoji of its text as it changes. */
public final class TextHost {
    public final EditText view;
    public final ExtTextColor first;

    public TextHost(EditText view) {
        this.view = view;
        this.first = new ExtTextColor(view);
        view.addTextChangedListener(first);
    }
}
