package app.core;

import kotlin.jvm.functions.Function1;

/** An app's label, for lists of apps shown as text. */
public final class AppLabelMapper implements Function1<Object, CharSequence> {
    // kind: the lambda's slot in the compiled table; this class has one job.
    public AppLabelMapper(int kind) {
    }

    @Override
    public CharSequence invoke(Object app) {
        return ((AppItemInfo) app).getLabel();
    }
}
