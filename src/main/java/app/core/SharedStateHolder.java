package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The app-wide state that a reset is signalled on (one instance, from Koin). */
public final class SharedStateHolder {
    public final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(null);
}
