package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * The haptic ramp of SwitchTask 1: after each of the request's pauses it dispatches the primitive
 * once more, step n of N at n/N of the average strength raised by the intensity.
 */
public final class HapticRampBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<Object>, Object> {
    public final HapticRequest request;
    public final int kind;
    public final float average;
    public final float intensity;
    /**
     * Coroutine state: 0 before the first run, 1 once the loop has started or while a delay is
     * suspended.
     */
    int label;
    // The steps played so far.
    int step;

    public HapticRampBlock(HapticRequest request, int kind, float average, float intensity, Continuation completion) {
        super(2, completion);
        this.request = request;
        this.kind = kind;
        this.average = average;
        this.intensity = intensity;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each invoke runs a fresh copy, so each ramp starts with step and label at 0.
        return new HapticRampBlock(request, kind, average, intensity, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<Object> cont) {
        return ((HapticRampBlock) create(scope, cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                // The first run plays nothing yet; it sets label 1 and goes straight to the loop,
                // which waits out the first pause.
                ResultKt.throwOnFailure(result);
                label = 1;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                // Resumed after a suspended delay, the step that delay was waiting for is played
                // before the loop goes on.
                playStep();
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // One delay and one step per entry of steps. An empty array returns at once with nothing
        // played.
        while (step < request.steps.length) {
            // A suspended delay returns the marker so the caller is resumed later through case 1.
            if (DelayKt.delay(request.steps[step], this) == suspended) {
                return suspended;
            }
            playStep();
        }
        return Unit.INSTANCE;
    }

    private void playStep() {
        step++;
        // With 4 steps, average 0.5 and intensity 1, the scales are 0.125, 0.25, 0.375 and 0.5.
        // The dispatch caps any scale above 1 at full strength.
        HapticRequest.dispatch(request, kind, average * intensity * step / request.steps.length, 0);
    }
}
