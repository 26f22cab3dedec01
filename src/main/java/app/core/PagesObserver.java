package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The block of AbstractMenuReceiver.getPages' flow when no page list is cached: it hands on what
 * the owner's observePages emits. Kotlin runs it as the suspend block of flow { }.
 */
public final class PagesObserver implements Function2<FlowCollector, Continuation, Object> {
    private final AbstractMenuReceiver owner;

    public PagesObserver(AbstractMenuReceiver owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // A tail call: its result (a value or the suspended marker) is this block's result.
        return owner.observePages().collect(collector, continuation);
    }
}
