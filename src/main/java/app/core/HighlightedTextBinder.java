package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Fills dialog_content_highlighted_text with its text. */
public final class HighlightedTextBinder implements Function1<View, Unit> {
    public final String text;
    public final int kind;

    public HighlightedTextBinder(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    /**
     * The view must contain an R.id.highlighted_text view that is a TextView. Otherwise setText
     * fails on null, or the cast throws.
     */
    @Override
    public Unit invoke(View view) {
        ((TextView) view.findViewById(R.id.highlighted_text)).setText(text);
        return Unit.INSTANCE;
    }
}
