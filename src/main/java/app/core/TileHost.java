package app.core;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** The home list that hosts the tiles: it keeps the view that takes each tile's button touches. */
public final class TileHost {
    public final Map<TileViewHolder, View> touchTargets = new HashMap<>();

    public void registerTouchTarget(TileViewHolder holder, View target) {
        touchTargets.put(holder, target);
    }
}
