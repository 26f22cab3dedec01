/*
 * A coroutine body that shows the stored dialog through DialogBuilder.show when invoked and
 * finishes at once with Unit, without suspending.
 */
package app;

import android.view.View;

import app.core.DialogBuilder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// Launched block 6: shows the widget picker's dialog.
public final class ShowHandler implements Function2<Object, Continuation<? super Unit>, Object> {
    public final WidgetPicker picker;
    public final View view;
    public final DialogBuilder dialog;
    public final int kind;

    /**
     * The completion continuation is taken but not kept; picker, view and kind are stored, while
     * invoke reads only the dialog.
     */
    public ShowHandler(WidgetPicker picker, View view, DialogBuilder dialog, Continuation completion, int kind) {
        this.picker = picker;
        this.view = view;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        DialogBuilder.show(dialog);
        return Unit.INSTANCE;
    }
}
