package app.core;

import android.graphics.Typeface;

import dralalio.launcher.text.FontLoader;
import dralalio.launcher.text.RemoteFont;

import java.io.File;

import kotlin.coroutines.Continuation;

// Continuation state for the suspending font load in FontLoader.
public final class FontLoadContinuation extends BaseContinuation {
    public Object result;
    public final FontLoader fontLoader;
    /**
     * Suspension point to resume at; the fields below hold values saved across that suspension.
     */
    public int label;
    public Typeface typeface;
    public File file;
    public RemoteFont font;

    public FontLoadContinuation(FontLoader loader, Continuation continuation) {
        super(continuation);
        this.fontLoader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call so the load picks up this continuation's state.
        this.label |= Integer.MIN_VALUE;
        // Null is passed for the font because a resumed call takes its state from this
        // continuation, not from the arguments.
        return FontLoader.loadTypeface(this.fontLoader, null, this);
    }
}
