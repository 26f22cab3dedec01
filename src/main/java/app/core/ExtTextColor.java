package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Processes the emoji of an EditText's text (second) as it changes, while enabled (first).
 * placeholder is the callback that waits for the emoji data, while one does.
 */
public final class ExtTextColor implements TextWatcher {
    public boolean first = true;
    public final EditText second;
    public InitCallback placeholder;

    public ExtTextColor(EditText editText) {
        this.second = editText;
    }

    /** Processes the whole text once the emoji data has loaded; before that there is nothing to do. */
    public static void applyDarkText(EditText editText, int loadState) {
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            EmojiCompat.get().process(editText.getEditableText());
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (first && count > 0) {
            applyDarkText(second, ObserverRegistry.getInstance().state());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable text) {
    }
}
