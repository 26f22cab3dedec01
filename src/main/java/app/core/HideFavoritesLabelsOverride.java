package app.core;

/** A theme's override of the favourites' labels setting (LazySerializerProvider 14); no line names its values. */
public enum HideFavoritesLabelsOverride {
}
