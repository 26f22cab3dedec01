package app.core;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.channels.ClosedSendChannelException;

/**
 * A channel of unlimited capacity over a list of BufferSegment cells, read by ChannelSender. Each
 * send claims the next sender index and each receive attempt the next receiver index; the two
 * meet in the cell of that index: an element waits there for its receiver, or a receiver waits
 * there for its element.
 */
public final class ChannelImpl {
    public static final AtomicReferenceFieldUpdater<ChannelImpl, BufferSegment> RECEIVE_SEGMENT =
            AtomicReferenceFieldUpdater.newUpdater(ChannelImpl.class, BufferSegment.class, "receiveSegment");
    public static final AtomicLongFieldUpdater<ChannelImpl> RECEIVERS_COUNTER =
            AtomicLongFieldUpdater.newUpdater(ChannelImpl.class, "receivers");

    private volatile BufferSegment receiveSegment;
    private volatile long receivers;
    private volatile BufferSegment sendSegment;
    // Claimed under the lock, so no index is claimed after close.
    private volatile long senders;
    private volatile boolean closed;
    private volatile Throwable closeCause;

    public ChannelImpl() {
        BufferSegment first = new BufferSegment(0, null);
        receiveSegment = first;
        sendSegment = first;
    }

    public long getSendersCounter() {
        return senders;
    }

    public Throwable getCloseCause() {
        return closeCause;
    }

    // Closed, and every element sent has had its receiver.
    public boolean isClosedForReceive() {
        return closed && RECEIVERS_COUNTER.get(this) >= senders;
    }

    public void send(Object element) {
        while (true) {
            long s;
            BufferSegment segment;
            synchronized (this) {
                if (closed) {
                    throw new ClosedSendChannelException("Channel was closed");
                }
                segment = sendSegment;
                s = senders;
                senders = s + 1;
            }
            segment = findSegment(segment, s / ChannelSymbols.SEGMENT_SIZE);
            if (sendSegment.id < segment.id) {
                sendSegment = segment;
            }
            int i = (int) (s % ChannelSymbols.SEGMENT_SIZE);
            segment.elements.set(i, element);
            Object state = segment.states.get(i);
            if (state == null && segment.states.compareAndSet(i, null, ChannelSymbols.BUFFERED)) {
                return;
            }
            state = segment.states.get(i);
            segment.elements.set(i, null);
            if (state instanceof ChannelSender && segment.states.compareAndSet(i, state, ChannelSymbols.DONE_RCV)
                    && resumeHasNext((ChannelSender) state, element)) {
                return;
            }
            // The receiver of this cell gave up on it (poisoned or cancelled): try the next index.
        }
    }

    // Closes the channel: receivers take what was sent before, then hasNext answers false, or
    // throws cause when there is one.
    public boolean close(Throwable cause) {
        long s;
        BufferSegment segment;
        synchronized (this) {
            if (closed) {
                return false;
            }
            closeCause = cause;
            closed = true;
            s = senders;
            segment = sendSegment;
        }
        // Receivers that wait at or past the last sender index will get no element: wake them.
        long r = RECEIVERS_COUNTER.get(this);
        for (long index = s; index < r; index++) {
            segment = findSegment(segment, index / ChannelSymbols.SEGMENT_SIZE);
            int i = (int) (index % ChannelSymbols.SEGMENT_SIZE);
            Object state = segment.states.get(i);
            if (state == null) {
                segment.states.compareAndSet(i, null, ChannelSymbols.CHANNEL_CLOSED);
            } else if (state instanceof ChannelSender
                    && segment.states.compareAndSet(i, state, ChannelSymbols.CHANNEL_CLOSED)) {
                ChannelSender receiver = (ChannelSender) state;
                CancellableContinuationImpl waiter = receiver.pendingWaiter;
                receiver.pendingWaiter = null;
                receiver.state = ChannelSymbols.CHANNEL_CLOSED;
                waiter.resumeWith(cause == null ? Boolean.FALSE : ResultKt.createFailure(cause));
            }
        }
        return true;
    }

    // Segments are never removed here, so the segment always comes back.
    public BufferSegment findReceiveSegment(long id, BufferSegment start) {
        BufferSegment segment = findSegment(start, id);
        BufferSegment current = receiveSegment;
        while (current.id < segment.id && !RECEIVE_SEGMENT.compareAndSet(this, current, segment)) {
            current = receiveSegment;
        }
        return segment;
    }

    /**
     * Takes the element of cell index of segment for receiver index r. Returns the element,
     * SUSPEND when waiter now waits in the cell, SUSPEND_NO_WAITER when no element is there yet
     * and no waiter was given, or FAILED when the cell is lost and another index must be claimed.
     */
    public Object updateCellReceive(BufferSegment segment, int index, long r, Object waiter) {
        while (true) {
            Object state = segment.states.get(index);
            if (state == ChannelSymbols.BUFFERED) {
                Object element = segment.elements.getAndSet(index, null);
                segment.states.set(index, ChannelSymbols.DONE_RCV);
                return element;
            }
            if (state != null) {
                return ChannelSymbols.FAILED;
            }
            if (r < senders) {
                // Its sender has claimed the cell but not filled it yet: spoil the cell, so that
                // the sender takes another index instead of waiting for this receiver.
                if (segment.states.compareAndSet(index, null, ChannelSymbols.POISONED)) {
                    return ChannelSymbols.FAILED;
                }
                continue;
            }
            if (closed) {
                return ChannelSymbols.FAILED;
            }
            if (waiter == null) {
                return ChannelSymbols.SUSPEND_NO_WAITER;
            }
            if (segment.states.compareAndSet(index, null, waiter)) {
                // A close in between may have looked at the cell before the waiter was in it.
                if (closed && r >= senders && segment.states.compareAndSet(index, waiter, ChannelSymbols.CHANNEL_CLOSED)) {
                    return ChannelSymbols.FAILED;
                }
                return ChannelSymbols.SUSPEND;
            }
        }
    }

    private BufferSegment findSegment(BufferSegment start, long id) {
        BufferSegment segment = start;
        while (segment.id < id) {
            BufferSegment next = segment.getNext();
            if (next == null) {
                segment.trySetNext(new BufferSegment(segment.id + 1, segment));
                next = segment.getNext();
            }
            segment = next;
        }
        return segment;
    }

    // Hands element to the receiver waiting in its hasNext; false if that receiver was cancelled.
    private static boolean resumeHasNext(ChannelSender receiver, Object element) {
        CancellableContinuationImpl waiter = receiver.pendingWaiter;
        receiver.pendingWaiter = null;
        receiver.state = element;
        Object token = waiter.tryResume(Boolean.TRUE, null, null);
        if (token == null) {
            return false;
        }
        waiter.completeResume(token);
        return true;
    }
}
