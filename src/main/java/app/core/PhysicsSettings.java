package app.core;

/** Tuning of the FAB's coin toss. */
public final class PhysicsSettings {
    // Drag on the tossed coin, per second of flight.
    public static float friction = 1f;

    private PhysicsSettings() {
    }
}
