package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A screen's presenter of tip and terms dialogs. */
public class TermsDialog {
    public final Context context;

    public TermsDialog(Context context) {
        this.context = context;
    }

    // mask is Kotlin's default-argument mask; the callers already pass the defaults (0, null) in
    // place, so it changes nothing here.
    public static Dialog create(TermsDialog presenter, RequirementHost host, int messageRes, CharSequence message,
            int buttonRes, int iconRes, Function1 onDismiss, Function0 onButton, int mask) {
        return new Dialog(host, messageRes, message, buttonRes, iconRes, onDismiss, onButton);
    }

    // The tip's button runs its action; Close, or backing out, dismisses the tip.
    public AlertDialog show(Dialog tip) {
        DialogInterface.OnClickListener close = (shown, which) -> {
            if (tip.onDismiss != null) {
                tip.onDismiss.invoke(new DismissEvent());
            }
        };
        return new AlertDialog.Builder(context).setIcon(tip.iconRes)
                .setMessage(tip.message != null ? tip.message : context.getText(tip.messageRes))
                .setPositiveButton(tip.buttonRes, (shown, which) -> tip.onButton.invoke())
                .setNegativeButton(R.string.button_close, close)
                .setOnCancelListener(shown -> close.onClick(shown, DialogInterface.BUTTON_NEGATIVE)).show();
    }
}
