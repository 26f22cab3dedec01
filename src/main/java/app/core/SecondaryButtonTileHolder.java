package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dralalio.launcher.R;

/**
 * Home tile with a secondary button.
 */
public final class SecondaryButtonTileHolder extends TileViewHolder {

    public final View touchBounds;
    public final ImageView icon;

    /**
     * @param host           host that registers the button's touch target
     * @param parent         container used when inflating the tile layout
     * @param initialIcon    drawable shown on the secondary button
     */
    public SecondaryButtonTileHolder(TileHost host,
                                     ViewGroup parent,
                                     Drawable initialIcon) {
        this(host, Shell.inflate(parent, R.layout.home_tile_with_secondary_button), initialIcon);
    }

    private SecondaryButtonTileHolder(TileHost host,
                                      View root,
                                      Drawable initialIcon) {
        super(host, root, 2, 24);
        // area that receives touches for the secondary button
        this.touchBounds = root.findViewById(R.id.button_touch_bounds);
        this.icon = root.findViewById(R.id.button_icon);
        // The icon is set and both fields are assigned before registration, so the host never sees
        // a holder whose views are missing.
        icon.setImageDrawable(initialIcon);
        host.registerTouchTarget(this, this.touchBounds);
    }

    /**
     * Always returns this fixed string; the superclass result is computed and discarded.
     */
    @Override public final String toString() { super.toString(); return "Sbvh{Aivh(t=***)}"; }
}
