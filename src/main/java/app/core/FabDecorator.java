/*
 * Tints a floating action button's background with one colour, the same in every state the button
 * can be in.
 */
package app.core;

import android.content.res.ColorStateList;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Paints the home FAB. */
public final class FabDecorator {
    public void applyColor(FloatingActionButton button, int color) {
        button.setBackgroundTintList(ColorStateList.valueOf(color));
    }
}
