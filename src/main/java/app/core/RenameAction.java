package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The rename dialog's row above the input: the icon of the item being renamed. */
public final class RenameAction implements Function1<Context, View> {
    public final StatusHolder status;

    public RenameAction(StatusHolder status, Continuation completion, int kind) {
        this.status = status;
    }

    @Override
    public View invoke(Context context) {
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(status.item.getIcon());
        return icon;
    }
}
