/*
 * Each invoke builds a new row from the given context: a LinearLayout holding a default
 * ProgressBar followed by a TextView showing packName.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/** The icon-pack progress dialog's row: a spinner beside the pack's name. */
public final class ProgressItem implements Function1<Context, View> {
    public final String packName;
    public final IconPackSession session;

    public ProgressItem(String packName, IconPackSession session, Object unused, int kind) {
        this.packName = packName;
        this.session = session;
    }

    @Override
    public View invoke(Context context) {
        // A LinearLayout is horizontal by default, so the bar sits before the name.
        LinearLayout row = new LinearLayout(context);
        row.addView(new ProgressBar(context));
        TextView name = new TextView(context);
        name.setText(packName);
        row.addView(name);
        // A fresh row is built on every call; no view is cached between calls.
        return row;
    }
}
