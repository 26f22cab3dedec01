/*
 * Carries the consent mode in force and adds no behavior.
 */
package app.core;

public final class ConsentState {
    public final ConsentMode mode;

    public ConsentState(ConsentMode mode) {
        this.mode = mode;
    }
}
