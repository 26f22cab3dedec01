package app.core;

import android.content.Context;

/** Short string-building helpers of the toString methods, and of dialog texts. */
public final class PreferenceFactory {
    private PreferenceFactory() {
    }

    // Appends the last value and the closing character and returns the text.
    public static String appendAndToString(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** A builder holding the three parts, in order, for the caller to go on appending. */
    public static StringBuilder startBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    // Appends the name and the tail to the started message and returns the text.
    public static String buildMessage(StringBuilder sb, String name, String tail) {
        return sb.append(name).append(tail).toString();
    }

    /** Sets the dialog's title from the first resource and gives the second as its message. */
    public static CharSequence formatMessage(Context context, int titleRes, AlertDialogBuilder dialog, int messageRes) {
        dialog.setTitle(context.getText(titleRes));
        return context.getText(messageRes);
    }

    /** Sets the dialog's message from the first resource and gives the second as its button text. */
    public static CharSequence formatWithButton(Context context, int messageRes, AlertDialogBuilder dialog, int defaults, int buttonRes) {
        AlertDialogBuilder.setMessage(dialog, context.getText(messageRes), defaults);
        return context.getText(buttonRes);
    }

    /** The name of a shared flow's buffer-overflow strategy, counted from 1. */
    public static String describe(int onBufferOverflow) {
        return kotlinx.coroutines.channels.BufferOverflow.values()[onBufferOverflow - 1].name();
    }
}
