package app.core;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Applied to the rename input once it shows: the whole label is selected, so typing replaces it. */
public final class ApplyAction implements Function1<EditText, Unit> {
    public ApplyAction(int kind, String name) {
    }

    @Override
    public Unit invoke(EditText input) {
        input.selectAll();
        return Unit.INSTANCE;
    }
}
