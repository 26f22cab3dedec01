package app.core;

import dralalio.launcher.text.FontLoader;
import dralalio.launcher.text.RemoteFont;

import kotlin.coroutines.Continuation;

/**
 * Suspension frame that keeps the font across suspension of the loader.
 */
public final class FontLoadTask extends BaseContinuation {
    public RemoteFont font;
    public int label;
    public Object result;
    public final FontLoader loader;

    public FontLoadTask(FontLoader fontLoader, Continuation continuation) {
        super(continuation);
        this.loader = fontLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the loader with this frame so it continues from the recorded label.
        return this.loader.load(null, this);
    }
}
