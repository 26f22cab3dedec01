package app.core;

import android.content.Context;

/** The launcher's clock widget; a click opens the system date settings. */
public final class ClockWidget extends WidgetBase {
    public ClockWidget(Context launcher) {
        super(launcher);
    }
}
