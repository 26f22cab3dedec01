package app.core;

/** The item an options menu is open for, and the label the user gave it (null: the item's own). */
public final class StatusHolder {
    public final LauncherItem item;
    public String label;

    public StatusHolder(LauncherItem item) {
        this.item = item;
    }
}
