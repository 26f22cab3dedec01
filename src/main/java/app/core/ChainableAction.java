/*
 * Single-method callback whose perform call receives another action of this type.
 */
package app.core;

public interface ChainableAction {
    void perform(ChainableAction dispatcher);
}
