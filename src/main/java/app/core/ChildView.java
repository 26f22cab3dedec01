package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A view that, once laid out as a container's only child, keeps that container as its host. */
public class ChildView extends FrameLayout {
    public ViewGroup host;

    public ChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachTo(ViewGroup host) {
        this.host = host;
    }
}
