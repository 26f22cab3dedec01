/*
 * Bundles a tip's host, message, button, icon and two callbacks into one immutable value that
 * implements Prompt.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A tip dialog's content: a message (text or a string resource), a button and its action. */
public final class Dialog implements Prompt {
    public final RequirementHost host;
    public final int messageRes;
    /**
     * This is text given directly, and messageRes names a string resource instead.
     */
    public final CharSequence message;
    public final int buttonRes;
    public final int iconRes;
    /**
     * onDismiss takes one argument and onButton takes none; both are stored as given, and this
     * class never calls them.
     */
    public final Function1 onDismiss;
    public final Function0 onButton;

    public Dialog(RequirementHost host, int messageRes, CharSequence message, int buttonRes, int iconRes,
            Function1 onDismiss, Function0 onButton) {
        this.host = host;
        this.messageRes = messageRes;
        this.message = message;
        this.buttonRes = buttonRes;
        this.iconRes = iconRes;
        this.onDismiss = onDismiss;
        this.onButton = onButton;
    }
}
