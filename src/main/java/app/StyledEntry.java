package app;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// An entry of a styled list: a leaf runs its action on click; a group collapses to a leaf.
public final class StyledEntry {
    public final StrokeStyle style;
    public final boolean leaf;
    private final Function2<Page, View, Unit> action;

    public StyledEntry(StrokeStyle style, boolean leaf, Function2<Page, View, Unit> action) {
        this.style = style;
        this.leaf = leaf;
        this.action = action;
    }

    public void dispatch(Page page, View view) {
        action.invoke(page, view);
    }

    public StyledEntry collapse() {
        return leaf ? this : new StyledEntry(style, true, action);
    }
}
