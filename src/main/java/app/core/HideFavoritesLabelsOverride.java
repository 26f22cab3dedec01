package app.core;

/** A theme's override of the favourites' labels setting. */
public enum HideFavoritesLabelsOverride {
    HIDE,
    SHOW
}
