package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.Segment;

/**
 * SEGMENT_SIZE cells of a ChannelImpl: the cell of sender or receiver index n is cell
 * n % SEGMENT_SIZE of segment n / SEGMENT_SIZE.
 */
public final class BufferSegment extends Segment<BufferSegment> {
    public final AtomicReferenceArray<Object> states = new AtomicReferenceArray<>(ChannelSymbols.SEGMENT_SIZE);
    public final AtomicReferenceArray<Object> elements = new AtomicReferenceArray<>(ChannelSymbols.SEGMENT_SIZE);

    public BufferSegment(long id, BufferSegment prev) {
        super(id, prev, 0);
    }

    @Override
    public int getNumberOfSlots() {
        return ChannelSymbols.SEGMENT_SIZE;
    }

    // A receiver waiting in the cell was cancelled: a sender that comes to the cell skips it.
    @Override
    public void onCancellation(int index, Throwable cause, CoroutineContext context) {
        Object state = states.get(index);
        if (state instanceof ChannelSender) {
            states.compareAndSet(index, state, ChannelSymbols.INTERRUPTED_RCV);
        }
    }

    // The cells before this segment are all done: drop the link so they can be collected.
    public void cleanPrevious() {
        cleanPrev();
    }
}
