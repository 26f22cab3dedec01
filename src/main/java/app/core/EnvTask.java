/*
 * Switches a media section on or off when run as a coroutine body: invoke writes the flag into the
 * section's state and returns Unit without suspending.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A media-section dialog's job (kind 3): the section is switched on or off. */
public final class EnvTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final MediaSectionState environment;
    public final boolean enabled;
    public final int kind;

    public EnvTask(SectionState environment, boolean enabled, Continuation completion, int kind) {
        // The cast throws ClassCastException unless the state passed in is a MediaSectionState.
        this.environment = (MediaSectionState) environment;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        environment.enabled = enabled;
        return Unit.INSTANCE;
    }
}
