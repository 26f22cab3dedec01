/*
 * Lets EmojiCompat handle deletions around the cursor in an EditText, so that a deletion touching
 * an emoji can remove the whole emoji. Any request it does not handle goes on to the wrapped
 * connection. The constructor also lets EmojiCompat update the editor info, when it is configured.
 */
package app.core;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/** An EditText's input connection that deletes an emoji whole. */
public final class ConnectionWrapper extends InputConnectionWrapper {
    private final EditText editText;

    public ConnectionWrapper(EditorInfo editorInfo, InputConnection target, EditText editText) {
        // false makes the wrapper not mutable, so the wrapped target stays the one given here.
        super(target, false);
        this.editText = editText;
        // EmojiCompat.get() throws unless EmojiCompat has been set up, hence the check.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(editorInfo);
        }
    }

    @Override
    public boolean deleteSurroundingText(int before, int after) {
        // EmojiCompat returns true once it has handled the delete, and the plain delete is then
        // skipped. false lets the plain delete run.
        return EmojiCompat.handleDeleteSurroundingText(this, editText.getEditableText(), before, after, false)
                || super.deleteSurroundingText(before, after);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int before, int after) {
        return EmojiCompat.handleDeleteSurroundingText(this, editText.getEditableText(), before, after, true)
                || super.deleteSurroundingTextInCodePoints(before, after);
    }
}
