package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

/** The text that DragCallback.formatString builds. */
public final class FormatBuilder {
    public final Context context;
    public final SpannableStringBuilder text = new SpannableStringBuilder();

    public FormatBuilder(Context context) {
        this.context = context;
    }

    // a value that is itself formatted text: appended with its spans
    public void appendFormatted(CharSequence value) {
        text.append(value);
    }
}
