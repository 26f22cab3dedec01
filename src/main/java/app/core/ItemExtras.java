package app.core;

/** The extras a launcher item is made with; nothing reads them yet. */
public final class ItemExtras {
}
