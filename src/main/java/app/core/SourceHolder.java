/*
 * SourceProvider that wraps one ItemSource, passed to the constructor and kept in a final field.
 */
package app.core;

public final class SourceHolder implements SourceProvider {
    public final ItemSource source;

    public SourceHolder(ItemSource source) {
        this.source = source;
    }
}
