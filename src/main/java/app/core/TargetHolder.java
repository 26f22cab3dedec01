package app.core;

/** Where a menu's actions act: the items of its source. */
public final class TargetHolder {
    public final SourceHolder source;

    public TargetHolder(SourceHolder source) {
        this.source = source;
    }
}
