package app.core;

import android.view.Choreographer;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Steps the running coin tosses of one thread once a display frame. */
public final class FrameAnimationHandler {
    // one handler a thread: the choreographer belongs to the thread's looper
    public static final ThreadLocal<FrameAnimationHandler> instances = new ThreadLocal<>();

    public final Lazy<Choreographer> choreographer = LazyKt.lazy(Choreographer::getInstance);
    public final ActiveAnimations activeAnimations = new ActiveAnimations();
    private long lastFrameNanos = -1;

    public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // A toss started while others run posts this callback again; step each frame once.
            if (frameTimeNanos == lastFrameNanos) {
                return;
            }
            lastFrameNanos = frameTimeNanos;
            ArrayList<CoinTossAnimation> items = activeAnimations.items;
            for (CoinTossAnimation animation : new ArrayList<>(items)) {
                if (animation.doAnimationFrame(frameTimeNanos)) {
                    items.remove(animation);
                }
            }
            if (!items.isEmpty()) {
                choreographer.getValue().postFrameCallback(this);
            }
        }
    };

    public static final class ActiveAnimations {
        public final ArrayList<CoinTossAnimation> items = new ArrayList<>();
    }
}
