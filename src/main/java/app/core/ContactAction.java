/*
 * Builds a mailto intent addressed to the contact's e-mail with the drafted body as its text, and
 * starts it from the dialog's context.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Opens an e-mail to support with the drafted text (kind 4). */
public final class ContactAction implements Action {
    public final SupportContact contact;
    public final String body;
    public final Continuation completion;
    public final int kind;

    public ContactAction(SupportContact contact, String body, Continuation completion, int kind) {
        this.contact = contact;
        this.body = body;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog) {
        // ACTION_SENDTO with a mailto URI is answered only by mail apps. NEW_TASK lets the start
        // work from a context that is not an activity.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", contact.email, null))
                .putExtra(Intent.EXTRA_TEXT, body)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((DialogBuilder) dialog).context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
