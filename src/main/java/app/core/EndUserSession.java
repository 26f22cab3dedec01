/*
 * Carries the Version given at construction as an end-user session's mode.
 */
package app.core;

public final class EndUserSession {
    public final Version mode;

    public EndUserSession(Version mode) {
        this.mode = mode;
    }
}
