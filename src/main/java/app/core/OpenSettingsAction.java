/*
 * An Action that asks the notifications prompt to open settings for the stored target, using the
 * context of the dialog builder it receives.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The "change settings" button of the notifications prompt (kind 0). */
public final class OpenSettingsAction implements Action {
    public final NotificationPrompt prompt;
    public final PromptTarget target;
    public final Continuation completion;
    public final int kind;

    public OpenSettingsAction(NotificationPrompt prompt, PromptTarget target, Continuation completion, int kind) {
        this.prompt = prompt;
        this.target = target;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog) {
        // Unlike the other kind-carrying actions here, kind is not checked, so every call opens
        // settings.
        prompt.openSettings(((AlertDialogBuilder) dialog).context, target);
        return Unit.INSTANCE;
    }
}
