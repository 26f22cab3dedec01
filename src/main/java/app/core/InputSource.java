package app.core;

import kotlin.jvm.functions.Function1;

/** Turns a list element into the text a joined list shows: an app's label, else its text. */
public final class InputSource implements Function1<Object, CharSequence> {
    public InputSource(int kind) {
    }

    @Override
    public CharSequence invoke(Object item) {
        return item instanceof AppItemInfo ? ((AppItemInfo) item).getLabel() : String.valueOf(item);
    }
}
