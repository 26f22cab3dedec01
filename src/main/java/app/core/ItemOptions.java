package app.core;

/** The options a launcher item is made with; nothing reads them yet. */
public final class ItemOptions {
}
