package app.core;

/** The details dialog of an entry, opened at an anchor. */
public final class DetailsDialogDestination extends NavigationEntry {
    public final LauncherEntry entry;
    public final int x;
    public final int y;
    public final int size;

    public DetailsDialogDestination(LauncherEntry entry, int x, int y, int size) {
        super(Destination.NONE);
        this.entry = entry;
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
