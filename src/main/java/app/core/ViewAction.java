package app.core;

import android.view.View;

/** Kind 8: a button tossed off the screen is put back in its place before it fades in again. */
public final class ViewAction implements Runnable {
    public final int kind;
    public final View view;

    public ViewAction(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.setTranslationY(0f);
    }
}
