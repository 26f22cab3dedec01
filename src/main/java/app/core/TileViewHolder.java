package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A home-list tile's view holder. */
public abstract class TileViewHolder extends RecyclerView.ViewHolder {
    // The host and the two layout codes are taken as the tiles pass them; nothing reads them yet.
    protected TileViewHolder(TileHost host, View itemView, int kind, int size) {
        super(itemView);
    }
}
