package app.core;

import android.animation.ValueAnimator;

/** Plays each trigger's effect when the animation's progress passes the trigger's fraction. */
public final class ProgressTriggerListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressTracker tracker;
    public final ProgressTrigger[] triggers;
    public final Object owner;
    public final int kind;

    public ProgressTriggerListener(ProgressTracker tracker, ProgressTrigger[] triggers, Object owner, int kind) {
        this.tracker = tracker;
        this.triggers = triggers;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = animation.getAnimatedFraction();
        // a restart (progress going back) lets the triggers fire again
        float last = progress < tracker.last ? -1f : tracker.last;
        for (ProgressTrigger trigger : triggers) {
            if (last < trigger.progress && progress >= trigger.progress) {
                trigger.effect.play();
            }
        }
        tracker.last = progress;
    }
}
