package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Text that a dialog offers to the user: copied to the clipboard. */
public final class TextActions {
    private TextActions() {}

    public static void apply(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
