package app.core;

import java.util.ArrayList;

/**
 * A coin thrown straight up: value is the offset from the start in px (negative is up), falling
 * back under gravity, slowed by friction, until it is back at the start.
 */
public final class CoinTossAnimation {
    public final ArrayList<Action> updateListeners = new ArrayList<>();
    public final ArrayList<Action> endListeners = new ArrayList<>();
    public boolean running;
    public float value;
    public float velocity;
    private final float gravity;
    private final float friction;
    private long lastFrameNanos = -1;
    private boolean finished;

    public CoinTossAnimation(float velocity, float gravity, float friction) {
        this.velocity = velocity;
        this.gravity = gravity;
        this.friction = friction;
    }

    /** Ends the toss at the next frame wherever the coin is. */
    public void finish() {
        finished = true;
    }

    /** Steps the toss to this frame; true once it has ended. */
    public boolean doAnimationFrame(long frameTimeNanos) {
        if (lastFrameNanos < 0) {
            lastFrameNanos = frameTimeNanos;
            return false;
        }
        float dt = (frameTimeNanos - lastFrameNanos) / 1e9f;
        lastFrameNanos = frameTimeNanos;
        if (!finished) {
            velocity += (gravity - friction * velocity) * dt;
            value += velocity * dt;
            // Back down at the start: landed.
            if (value >= 0f && velocity > 0f) {
                value = 0f;
                velocity = 0f;
                finished = true;
            }
            for (Action listener : new ArrayList<>(updateListeners)) {
                listener.invoke(this);
            }
        }
        if (!finished) {
            return false;
        }
        running = false;
        for (Action listener : new ArrayList<>(endListeners)) {
            listener.invoke(this);
        }
        return true;
    }
}
