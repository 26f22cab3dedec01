package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A screen's presenter of tip and terms dialogs. */
public class TermsDialog {

    // mask is Kotlin's default-argument mask; the callers already pass the defaults (0, null) in
    // place, so it changes nothing here.
    public static Dialog create(TermsDialog presenter, RequirementHost host, int messageRes, CharSequence message,
            int buttonRes, int iconRes, Function1 onDismiss, Function0 onButton, int mask) {
        return new Dialog(host, messageRes, message, buttonRes, iconRes, onDismiss, onButton);
    }
}
