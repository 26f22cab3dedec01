package app.core;

/** The type part of an item key (ColorValue.type). */
public final class ItemType {
    public final int id;

    public ItemType(int id) {
        this.id = id;
    }
}
