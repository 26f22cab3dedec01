/*
 * Opens this app's details page in the store when invoked; any kind other than 18 throws instead
 * of opening it.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Kind 18: the update button opens the app's page in the store. */
public final class UpdateTask implements Action {
    public final UpdatePrompter prompter;
    public final Continuation completion;
    public final int kind;

    public UpdateTask(UpdatePrompter prompter, Continuation completion, int kind) {
        this.prompter = prompter;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object builder) {
        if (kind != 18) {
            throw Preconditions.create(kind);
        }
        // The market scheme with id set to the package name points at the app's own store listing.
        Uri page = Uri.parse("market://details?id=" + prompter.context.getPackageName());
        // NEW_TASK lets the start succeed from a context that is not an activity.
        prompter.context.startActivity(new Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
