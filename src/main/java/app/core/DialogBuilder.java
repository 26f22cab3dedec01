package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

/** Collects a dialog's parts from an Action, then makes the dialog. */
public final class DialogBuilder {
    public final Context context;
    public boolean cancelable = true;
    // The rows that row builders add, shown under the message.
    public final LinearLayout rows;
    private CharSequence title;
    private Drawable icon;
    private CharSequence message;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;

    public DialogBuilder(Context context) {
        this.context = context;
        this.rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
    }

    public void setTitle(CharSequence title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }

    // Shaped as a Kotlin call with defaults: the flag and the mask leave the other options at their
    // defaults, so the message is plain text.
    public static void setMessage(DialogBuilder builder, CharSequence message, boolean flag, int mask) {
        builder.message = message;
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
    }

    public AlertDialog create() {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setIcon(icon)
                .setMessage(message)
                .setView(rows)
                .setNegativeButton(negativeText, negativeListener)
                .setCancelable(cancelable)
                .create();
    }
}
