package app.core;

import android.view.View;

/** 10: after a view's slide, the slid target takes its place: the view hides and the target shows. */
public final class DispatchedTask implements Runnable {
    public final int kind;
    public final View view;
    public final ViewTarget target;

    public DispatchedTask(int kind, View view, ViewTarget target) {
        this.kind = kind;
        this.view = view;
        this.target = target;
    }

    @Override
    public void run() {
        view.setVisibility(View.INVISIBLE);
        target.view.setVisibility(View.VISIBLE);
    }
}
