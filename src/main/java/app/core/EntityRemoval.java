package app.core;

/** A home item removed from the database: its row id and item type (2 for a shortcut). */
public final class EntityRemoval {
    public final int id;
    public final int itemType;

    public EntityRemoval(int id, int itemType) {
        this.id = id;
        this.itemType = itemType;
    }
}
