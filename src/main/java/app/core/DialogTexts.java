package app.core;

import android.content.Context;

/** Puts a message from a string resource on a dialog and gives back its title text. */
public final class DialogTexts {
    private DialogTexts() {}

    public static CharSequence build(Context context, int titleRes, AlertDialogBuilder builder, int messageRes) {
        AlertDialogBuilder.setMessage(builder, context.getText(messageRes), 0);
        return context.getText(titleRes);
    }
}
