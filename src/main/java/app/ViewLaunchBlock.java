package app;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// The coroutine body a content page launches for a view (kind 28): the listener runs on page and view.
public final class ViewLaunchBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    public final View view;
    public final ViewLaunchListener listener;
    public final BasePage page;
    public final Continuation completion;
    public final int kind;

    public ViewLaunchBlock(View view, ViewLaunchListener listener, BasePage page, Continuation completion, int kind) {
        this.view = view;
        this.listener = listener;
        this.page = page;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        listener.onLaunch.invoke(page, view);
        return Unit.INSTANCE;
    }
}
