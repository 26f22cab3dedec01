package app.core;

import android.graphics.drawable.Drawable;

// The Anycons explainer: the still shown in place of its preview video until it plays.
public final class AnyconsState {
    public final Drawable preview;

    public AnyconsState(Drawable preview) {
        this.preview = preview;
    }
}
