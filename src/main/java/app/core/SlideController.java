package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Runs slide transitions on the main thread. */
public final class SlideController {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private SlideController() {
    }

    /** Slides the target in from the right edge, or puts it in place at once when not animated. */
    public static void invoke(SlideTransition transition, boolean animate) {
        View view = transition.target.view;
        handler.post(() -> {
            if (animate) {
                view.setTranslationX(view.getWidth());
                view.animate().translationX(0f);
            } else {
                view.setTranslationX(0f);
            }
        });
    }
}
