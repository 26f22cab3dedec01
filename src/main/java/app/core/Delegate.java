package app.core;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Opens a link item: runs the item's action (on its dispatcher), then opens the item's link and
 * logs the item's name. Written as Kotlin compiles a suspend function; DelegatingContinuation is
 * its frame and keeps the link across the suspension.
 */
public final class Delegate {
    public final LinkItem item;

    public Delegate(LinkItem item) {
        this.item = item;
    }

    public Object invoke(Object ctx, boolean flag, Continuation cont) {
        DelegatingContinuation frame;
        if (cont instanceof DelegatingContinuation && (((DelegatingContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (DelegatingContinuation) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new DelegatingContinuation(this, cont);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        LinkAction link;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                link = item.action;
                frame.linkAction = link;
                frame.label = 1;
                if (item.convertSuspend((Context) ctx, flag, frame) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                link = frame.linkAction;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        link.open();
        Analytics.track(PrefsHolder.Companion, item.name);
        return Unit.INSTANCE;
    }
}
