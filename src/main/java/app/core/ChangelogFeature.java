/*
 * Pairs two resource ids, a title and a message, as one immutable value.
 */
package app.core;

public final class ChangelogFeature {
    public final int titleRes;
    public final int messageRes;

    public ChangelogFeature(int titleRes, int messageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }
}
