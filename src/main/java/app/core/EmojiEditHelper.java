package app.core;

import android.widget.EditText;

/** Emoji support of an EditText: its text host (first), which keeps the text's emoji processing. */
public final class EmojiEditHelper {
    public final TextHost first;

    public EmojiEditHelper(EditText editText) {
        this.first = new TextHost(editText);
    }
}
