/*
 * Keeps one Holder in a final field, fixed at construction.
 */
package app.core;

public final class HolderRef {
    /**
     * Assigned only by the constructor and never replaced afterwards.
     */
    public final Holder holder;

    public HolderRef(Holder holder) {
        this.holder = holder;
    }
}
