package app.core;

import android.content.Context;

public final class DialogUtils {
    private DialogUtils() {
    }

    // The preview is drawn in the current style as the dialog is built; each pick draws it again.
    public static void attach(DialogBuilder builder, PreviewRedraw preview, Context context) {
        preview.invoke();
    }
}
