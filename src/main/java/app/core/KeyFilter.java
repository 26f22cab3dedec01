/*
 * Wraps another KeyListener so that each key down first gets a chance at emoji-aware deletion from
 * EmojiCompat; every other call goes straight to the wrapped listener.
 */
package app.core;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/** A key listener that deletes an emoji whole, and otherwise hands each key to the one it wraps. */
public final class KeyFilter implements KeyListener {
    private final KeyListener listener;

    public KeyFilter(KeyListener listener) {
        this.listener = listener;
    }

    @Override
    public int getInputType() {
        return listener.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // Short-circuits: when EmojiCompat handles the key, deleting an emoji whole, the wrapped
        // listener never sees this key down; otherwise it gets it unchanged.
        return EmojiCompat.handleOnKeyDown(text, keyCode, event) || listener.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        // Key ups are not filtered, so after an emoji delete the wrapped listener can get an up
        // without its down.
        return listener.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return listener.onKeyOther(view, text, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        listener.clearMetaKeyState(view, content, states);
    }
}
