package app.core;

/** How many files an export saved and how many it skipped. */
public final class SaveResult {
    public final int saved;
    public final int skipped;

    public SaveResult(int saved, int skipped) {
        this.saved = saved;
        this.skipped = skipped;
    }
}
