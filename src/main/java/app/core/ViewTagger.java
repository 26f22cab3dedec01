package app.core;

/** The view-tag keys stamped with a time or cleared; -1 leaves that tag alone. */
public final class ViewTagger {
    public final int timeTagKey;
    public final int clearTagKey;

    public ViewTagger(int timeTagKey, int clearTagKey) {
        this.timeTagKey = timeTagKey;
        this.clearTagKey = clearTagKey;
    }
}
