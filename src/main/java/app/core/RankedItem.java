/*
 * Five Object keys, set once by the constructor and never changed; nothing here compares them, so
 * any ordering is done by whoever reads the fields.
 */
package app.core;

// An item with its sort keys, most significant first.
public final class RankedItem {
    /**
     * No key is checked, so any of them may be null.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;

    public RankedItem(Object primary, Object secondary, Object tertiary, Object quaternary, Object quinary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }
}
