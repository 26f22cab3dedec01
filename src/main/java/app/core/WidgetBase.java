package app.core;

import android.content.Context;

/** A widget of the launcher's own; launcher is the context its clicks start activities from. */
public class WidgetBase {
    public final Context launcher;

    public WidgetBase(Context launcher) {
        this.launcher = launcher;
    }
}
