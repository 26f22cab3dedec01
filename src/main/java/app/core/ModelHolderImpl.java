/*
 * A final ModelHolder made with the one-argument constructor, so its navigation is always null.
 */
package app.core;

public final class ModelHolderImpl extends ModelHolder {
    public ModelHolderImpl(Object target) {
        super(target);
    }
}
