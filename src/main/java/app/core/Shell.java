package app.core;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public final class Shell {
    private Shell() {
    }

    /** Inflates a list row for the parent, not yet attached to it (the list attaches it). */
    public static View inflate(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    public static void setVisible(View v) {
        v.setVisibility(View.VISIBLE);
    }

    /** The control gives the haptics' press feedback when touched; its clicks are left to it. */
    @SuppressLint("ClickableViewAccessibility")
    public static void applyFeedback(View v, Haptics haptics) {
        v.setOnTouchListener((view, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                haptics.press(view);
            }
            return false;
        });
    }

    // The view's bounds on the screen.
    public static Rect sourceBounds(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());
    }
}
