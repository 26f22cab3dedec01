package app.core;

// One home item (an app or a shortcut) that carries a custom icon.
public final class CustomIconRef {
    public final int itemId;
    public final int itemType;

    public CustomIconRef(int itemId, int itemType) {
        this.itemId = itemId;
        this.itemType = itemType;
    }

}
