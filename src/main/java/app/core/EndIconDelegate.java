package app.core;

import com.google.android.material.internal.CheckableImageButton;

/** The clear icon at the end of a text field: its button and the clear action posted for it. */
public class EndIconDelegate {
    public final CheckableImageButton clearButton;
    // Set while a clear action is posted and not yet run.
    public Runnable pendingClear;

    public EndIconDelegate(CheckableImageButton clearButton) {
        this.clearButton = clearButton;
    }
}
