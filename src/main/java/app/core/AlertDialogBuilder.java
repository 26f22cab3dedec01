package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

import dralalio.launcher.R;

/**
 * Collects an alert dialog's parts from an Action and shows it. The static methods are shaped as
 * Kotlin calls with defaults: the last argument is the mask of the parameters left at defaults.
 */
public final class AlertDialogBuilder {
    public final Context context;
    public boolean dismissOnTouchOutside = true;
    // Which flow opened the dialog.
    public String sourceTag;
    public CharSequence title;
    public CharSequence message;
    public int iconRes;
    public CharSequence positiveText;
    public Action positiveAction;
    public boolean loading;
    public boolean closeButton;
    public AlertDialog dialog;
    // A link shown as the message; its action runs with the message view when clicked.
    public String linkUrl;
    public Action linkAction;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public static void setMessage(AlertDialogBuilder builder, CharSequence message, int defaults) {
        builder.message = message;
    }

    // The callers leave the icon and the two style flags at their defaults.
    public static void setPositiveButton(AlertDialogBuilder builder, CharSequence text, Object icon, boolean destructive,
            boolean keepOpen, Action action, int defaults) {
        builder.positiveText = text;
        builder.positiveAction = action;
    }

    public static void setIcon(AlertDialogBuilder builder, int iconRes, int defaults) {
        builder.iconRes = iconRes;
    }

    // A spinner in place of content, for work that runs while the dialog shows.
    public static void setLoading(AlertDialogBuilder builder) {
        builder.loading = true;
    }

    public static void addCloseButton(AlertDialogBuilder builder) {
        builder.closeButton = true;
    }

    // The callers leave the link's title, texts, icons and extras at their defaults.
    public static void showLink(AlertDialogBuilder builder, CharSequence title, CharSequence text, String url, int iconRes,
            int textColor, Object icon, Object style, Action action, Object tag, int defaults) {
        builder.linkUrl = url;
        builder.linkAction = action;
        builder.message = url;
    }

    /** Makes the dialog once; every call applies the touch-outside flag as it stands and shows it. */
    public AlertDialog show() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
            if (iconRes != 0) {
                builder.setIcon(iconRes);
            }
            if (loading) {
                builder.setView(new ProgressBar(context));
            }
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, (d, which) -> {
                    if (positiveAction != null) {
                        positiveAction.invoke(this);
                    }
                });
            }
            if (closeButton) {
                builder.setNegativeButton(R.string.button_close, null);
            }
            dialog = builder.create();
        }
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        dialog.show();
        if (linkAction != null) {
            android.view.View link = dialog.findViewById(android.R.id.message);
            link.setOnClickListener(linkAction::invoke);
        }
        return dialog;
    }
}
