package app.core;

/** Where a dialog opens: the centre in pixels and the size of what it opens from. */
public final class DialogAnchor {
    public final int x;
    public final int y;
    public final int size;

    public DialogAnchor(int x, int y, int size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
