package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function2;

/**
 * Collects an alert dialog's parts from an Action and shows it. The static methods are shaped as
 * Kotlin calls with defaults: the last argument is the mask of the parameters left at defaults.
 */
public final class AlertDialogBuilder {
    public final Context context;
    public boolean dismissOnTouchOutside = true;
    // Whether back may close it.
    public boolean cancelable = true;
    public StyleConfig style;
    // Rows under the message, each made from the dialog's context when it is shown.
    public final java.util.List<kotlin.jvm.functions.Function1<Context, android.view.View>> items = new java.util.ArrayList<>();
    // Which flow opened the dialog, and what it is about.
    public String tag;
    public final Content content = new Content();
    public CharSequence title;
    public CharSequence message;
    public int iconRes;
    public CharSequence positiveText;
    public Action positiveAction;
    public boolean loading;
    // Run with this builder once the loading dialog shows.
    public Action loadingTask;
    public boolean closeButton;
    public CharSequence negativeText;
    public Action negativeAction;
    // Run with this builder when the dialog goes away.
    public final java.util.List<Action> dismissActions = new java.util.ArrayList<>();
    // Content below the message: a layout and what fills it.
    public int viewRes;
    public kotlin.jvm.functions.Function1 viewBinder;
    public AlertDialog dialog;
    // Runs when the dialog is cancelled (back or a touch outside).
    public Action onCancel;
    // A link shown as the message; its action runs with the message view when clicked.
    public String linkUrl;
    public Action linkAction;
    // A text input below the rows: the label its text stands for goes to inputConfirm on OK.
    public CharSequence inputText;
    public CharSequence inputHint;
    public int inputType;
    public kotlin.jvm.functions.Function1 inputLabel;
    public kotlin.jvm.functions.Function1 inputConfirm;
    public kotlin.jvm.functions.Function1 inputOnShow;
    public android.widget.EditText input;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public static void addItem(AlertDialogBuilder builder, kotlin.jvm.functions.Function1<Context, android.view.View> item) {
        builder.items.add(item);
    }

    /** What a dialog is about: for an icon pack's dialogs, the pack. */
    public static final class Content {
        public IconPackInfo info;
    }

    // Run with this builder when the dialog goes away.
    public static void setCallback(AlertDialogBuilder builder, Action callback) {
        builder.dismissActions.add(callback);
    }

    public void setStyle(StyleConfig style) {
        this.style = style;
    }

    // Called with this builder and null once the dialog is dismissed, also when it already shows.
    public void setOnDismiss(Function2 onDismiss) {
        dismissActions.add(builder -> onDismiss.invoke(builder, null));
    }

    public static void setTitle(AlertDialogBuilder builder, CharSequence title, int defaults) {
        builder.title = title;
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

    public static void setNegativeButton(AlertDialogBuilder builder, CharSequence text, Action action, int defaults) {
        builder.negativeText = text;
        builder.negativeAction = action;
    }

    public void addAction(Action action) {
        dismissActions.add(action);
    }

    public void setView(int layoutRes, kotlin.jvm.functions.Function1 binder) {
        viewRes = layoutRes;
        viewBinder = binder;
    }

    public static void setIcon(AlertDialogBuilder builder, int iconRes, int defaults) {
        builder.iconRes = iconRes;
    }

    // A spinner in place of content, for work that runs while the dialog shows.
    public static void setLoading(AlertDialogBuilder builder) {
        builder.loading = true;
    }

    public void setOnCancel(Action action) {
        this.onCancel = action;
    }

    public static void addCloseButton(AlertDialogBuilder builder) {
        builder.closeButton = true;
    }

    public static AlertDialog show(AlertDialogBuilder builder) {
        return builder.show();
    }

    // The callers leave the link's title, texts, icons and extras at their defaults.
    public static void showLink(AlertDialogBuilder builder, CharSequence title, CharSequence text, String url, int iconRes,
            int textColor, Object icon, Object style, Action action, Object tag, int defaults) {
        builder.linkUrl = url;
        builder.linkAction = action;
        builder.message = url;
    }

    // The callers leave the hint, the length limit and the selection at their defaults.
    public static void setInput(AlertDialogBuilder builder, CharSequence text, CharSequence hint, CharSequence placeholder,
            int maxLength, int inputType, Object selection, kotlin.jvm.functions.Function1 toLabel,
            kotlin.jvm.functions.Function1 onConfirm, kotlin.jvm.functions.Function1 onShow, int defaults) {
        builder.inputText = text;
        builder.inputHint = placeholder;
        builder.inputType = inputType;
        builder.inputLabel = toLabel;
        builder.inputConfirm = onConfirm;
        builder.inputOnShow = onShow;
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
            } else if (viewRes != 0) {
                android.view.View content = android.view.LayoutInflater.from(context).inflate(viewRes, null);
                viewBinder.invoke(content);
                builder.setView(content);
            }
            if (inputConfirm != null) {
                input = new android.widget.EditText(context);
                input.setInputType(inputType);
                input.setText(inputText);
                input.setHint(inputHint);
                if (positiveText == null) {
                    builder.setPositiveButton(R.string.button_okay, (d, which) ->
                            inputConfirm.invoke(inputLabel.invoke(input.getText().toString())));
                }
            }
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, (d, which) -> {
                    if (positiveAction != null) {
                        positiveAction.invoke(this);
                    }
                });
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, (d, which) -> {
                    if (negativeAction != null) {
                        negativeAction.invoke(this);
                    }
                });
            } else if (closeButton) {
                builder.setNegativeButton(R.string.button_close, null);
            }
            if (onCancel != null) {
                builder.setOnCancelListener(d -> onCancel.invoke(this));
            }
            builder.setOnDismissListener(d -> {
                for (Action action : dismissActions) {
                    action.invoke(this);
                }
            });
            if (viewRes == 0 && !loading && (!items.isEmpty() || input != null)) {
                android.widget.LinearLayout rows = new android.widget.LinearLayout(context);
                rows.setOrientation(android.widget.LinearLayout.VERTICAL);
                for (kotlin.jvm.functions.Function1<Context, android.view.View> item : items) {
                    rows.addView(item.invoke(context));
                }
                if (input != null) {
                    rows.addView(input);
                }
                builder.setView(rows);
            }
            builder.setCancelable(cancelable);
            dialog = builder.create();
        }
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        dialog.show();
        if (loading && loadingTask != null) {
            loadingTask.invoke(this);
        }
        if (input != null) {
            inputOnShow.invoke(input);
        }
        if (linkAction != null) {
            android.view.View link = dialog.findViewById(android.R.id.message);
            link.setOnClickListener(linkAction::invoke);
        }
        return dialog;
    }
}
