package app.core;

/** An effect that plays once an animation's progress reaches the given fraction. */
public final class ProgressTrigger {
    public final float progress;
    public final HapticEffect effect;

    public ProgressTrigger(float progress, HapticEffect effect) {
        this.progress = progress;
        this.effect = effect;
    }
}
