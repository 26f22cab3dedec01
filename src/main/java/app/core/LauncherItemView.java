package app.core;

import android.content.Context;
import android.widget.TextView;

/** A home-screen item shown as its label, size pixels square. */
public final class LauncherItemView extends TextView {
    public final LauncherItem item;

    // defaults: the Kotlin default mask of the trailing parameters, all left at defaults
    public LauncherItemView(Context context, LauncherItem item, int size, int defaults) {
        super(context);
        this.item = item;
        setText(item.getLabel());
        setWidth(size);
        setHeight(size);
    }
}
