package app.core;

import android.view.View;

/** What a bounds check reads from a vertical list: its content edges and each child's decorated edges. */
public interface BoundsCallback {
    /** The content area's top edge (the list's top padding). */
    int getItemCount();

    View getChildViewAt(int index);

    int getBottomDecoration(View view);

    int getTopDecoration(View view);

    /** The content area's bottom edge (height less bottom padding). */
    int getRemainingCount();
}
