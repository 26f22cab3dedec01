/*
 * Action item for a link. The constructor hands the superclass a fixed drawable and wraps the
 * given Function1 as a two-argument suspend function, then stores the link action, label and
 * description. Conversion runs on the IO dispatcher through a ConvertLambda, and a static bridge
 * that takes one exposes the inherited conversion.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class LinkItem extends ActionItem {
    public final LinkAction action;
    public final String label;
    public final LinkDescription description;

    public LinkItem(String name, Function1 callback, LinkAction linkAction, String label, ItemEnvironment scheduler, LinkDescription linkDescription) {
        super(scheduler, 0, name, R.drawable.ic_ip_act_link_diagonal, new SuspendFunctionReference(2, callback, LinkConversions.class, "suspendConversion0", "_init_$suspendConversion0(Lkotlin/jvm/functions/Function1;Landroid/content/Context;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0, 0), null, 23, false, null, 256);
        this.action = linkAction;
        this.label = label;
        this.description = linkDescription;
    }

    // Lets the lambda class reach the superclass implementation
    public static final Object callSuperConvertSuspend(LinkItem item, Context ctx, boolean flag, ConvertLambda lambda) {
        return item.superConvertSuspend(ctx, flag, lambda);
    }

    @Override
    public final boolean isExperimental() {
        return false;
    }

    @Override
    public final Object convertSuspend(Context ctx, boolean flag, Continuation cont) {
        // withContext suspends the caller until the ConvertLambda finishes on Dispatchers.IO and
        // returns its value; the lambda receives this item, the context and the flag.
        return BuildersKt.withContext(Dispatchers.getIO(), new ConvertLambda(this, ctx, flag, null, 1), cont);
    }

    private Object superConvertSuspend(Context ctx, boolean flag, Continuation cont) {
        // A super call can only be written inside the subclass, so this private method wraps one
        // for the static bridge.
        return super.convertSuspend(ctx, flag, cont);
    }
}
