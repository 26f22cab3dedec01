package app.core;

import java.util.Arrays;

/** The text-view attributes that the emoji helper reads: index 14 is emojiCompatEnabled. */
public final class EditorStyles {
    public static final int[] ATTRS = emojiAttrs();

    private EditorStyles() {}

    // AppCompatTextView's first 14 attributes and then emojiCompatEnabled, which sorts after them.
    private static int[] emojiAttrs() {
        int[] all = androidx.appcompat.R.styleable.AppCompatTextView;
        int[] attrs = Arrays.copyOf(all, 15);
        attrs[14] = all[androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled];
        return attrs;
    }
}
