package app.core;

import android.graphics.drawable.Drawable;

// The Anycons explainer: the still shown until its preview video plays.
public final class AnyconsState {
    public final Drawable preview;

    public AnyconsState(Drawable preview) {
        this.preview = preview;
    }
}
