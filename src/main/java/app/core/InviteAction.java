package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A dialog's primary button, by kind. 8: the invite link is shared. 9: the page on the options left
 * to an unsupported Android version opens. 10: the launcher's store page opens, to update.
 * 12: the theme tip opens the themes. 14: the usage data is copied.
 */
public final class InviteAction implements Action {
    public final Object first;
    public final Object second;
    public final Continuation completion;
    public final int kind;

    public InviteAction(Object first, Object second, Continuation completion, int kind) {
        this.first = first;
        this.second = second;
        this.completion = completion;
        this.kind = kind;
    }

    public InviteAction(Object first, Continuation completion, int kind) {
        this(first, null, completion, kind);
    }

    @Override
    public Object invoke(Object dialog) {
        switch (kind) {
            case 8: {
                InviteState invite = (InviteState) first;
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, invite.inviteLink);
                start(invite.context, Intent.createChooser(send, null));
                break;
            }
            case 9: {
                PageHolder page = (PageHolder) first;
                start(page.context, new Intent(Intent.ACTION_VIEW, Uri.parse(page.optionsUrl)));
                break;
            }
            case 10: {
                Context context = ((UpdatePrompt) first).context;
                start(context, new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName())));
                break;
            }
            case 12:
                ((ThemeTipHost) first).openThemes((View) second);
                break;
            case 14:
                TextActions.apply(((DialogBuilder) dialog).context, (String) first);
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
        return Unit.INSTANCE;
    }

    // Started from a dialog's context, which need not be an activity.
    private static void start(Context context, Intent intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
