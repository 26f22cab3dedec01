package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the home list: its view type, span and id, and the launcher item it shows. */
public class ItemBase {
    public final int viewType;
    public final int span;
    public final int id;
    public final LauncherItem item;

    public ItemBase(int viewType, int span, int id, LauncherItem item) {
        this.viewType = viewType;
        this.span = span;
        this.id = id;
        this.item = item;
    }

    // The base row has no views of its own; each kind of row binds the views of its holder.
    public void bind(RecyclerView.ViewHolder holder) {
    }
}
