package app.core;

/** How a playlist is to be loaded; the loaders here take none of its options. */
public final class LoadOptions {
}
