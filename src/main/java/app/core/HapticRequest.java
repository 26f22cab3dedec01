package app.core;

import android.os.Vibrator;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * One haptic response to a gesture (SwitchTask 0 and 1): the handler that plays it on the holder's
 * parent view, the gesture's metrics, the scope that its ramp runs in and the ramp's steps.
 */
public final class HapticRequest {
    public final HapticHandler handler;
    public final Holder holder;
    public final HapticMetrics metrics;
    public final CoroutineScope scope;
    // The pause before each step of the ramp, in milliseconds.
    public final long[] steps;

    public HapticRequest(HapticHandler handler, Holder holder, HapticMetrics metrics, CoroutineScope scope, long[] steps) {
        this.handler = handler;
        this.holder = holder;
        this.metrics = metrics;
        this.scope = scope;
        this.steps = steps;
    }

    /**
     * Plays one composition primitive of the given kind on the vibrator of the holder's parent, at
     * the given scale up to full strength. defaults is Kotlin's mask of arguments left to their
     * defaults.
     */
    public static void dispatch(HapticRequest request, int kind, float scale, int defaults) {
        ViewGroup parent = request.holder.parent;
        Vibrator vibrator = parent.getContext().getSystemService(Vibrator.class);
        Action primitive = builder -> {
            ((VibrationBuilder) builder).addPrimitive(Math.min(scale, 1.0F), kind, 0);
            return Unit.INSTANCE;
        };
        new HapticCallbacks(vibrator).feedback(0, primitive).performHaptic(parent);
    }

    /** The view group that the haptic is played on. */
    public static final class Holder {
        public final ViewGroup parent;

        public Holder(ViewGroup parent) {
            this.parent = parent;
        }
    }
}
