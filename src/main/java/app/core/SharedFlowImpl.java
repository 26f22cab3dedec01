package app.core;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A shared flow with a buffer of bufferCapacity values, the last replay of which new collectors
 * get: the coroutine library's MutableSharedFlow. Overflow strategies count from 1 (1 suspends).
 */
public final class SharedFlowImpl {
    public final MutableSharedFlow flow;

    public SharedFlowImpl(int replay, int bufferCapacity, int onBufferOverflow) {
        this.flow = SharedFlowKt.MutableSharedFlow(replay, bufferCapacity - replay, BufferOverflow.values()[onBufferOverflow - 1]);
    }
}
