package app.core;

/** The progress an animation had at its previous frame, so a trigger fires when it is crossed. */
public final class ProgressTracker {
    public float last = -1f;
}
