package app.core;

import kotlinx.coroutines.internal.Symbol;

/** Cell states and results of ChannelImpl's cells, and their number in one segment. */
public final class ChannelSymbols {
    private ChannelSymbols() {
    }

    public static final int SEGMENT_SIZE = 32;

    // ChannelSender.state while it holds no element.
    public static final Symbol NO_RECEIVE_RESULT = new Symbol("NO_RECEIVE_RESULT");
    // ChannelSender.state after the end, and the state of a cell that no sender will reach.
    public static final Symbol CHANNEL_CLOSED = new Symbol("CHANNEL_CLOSED");
    // updateCellReceive results: the waiter waits in the cell; no element yet and no waiter
    // given; the cell is lost, claim another.
    public static final Symbol SUSPEND = new Symbol("SUSPEND");
    public static final Symbol SUSPEND_NO_WAITER = new Symbol("SUSPEND_NO_WAITER");
    public static final Symbol FAILED = new Symbol("FAILED");

    // Cell states: an element waits in it; its element was taken; a receiver came before its
    // sender's element; its waiting receiver was cancelled.
    public static final Symbol BUFFERED = new Symbol("BUFFERED");
    public static final Symbol DONE_RCV = new Symbol("DONE_RCV");
    public static final Symbol POISONED = new Symbol("POISONED");
    public static final Symbol INTERRUPTED_RCV = new Symbol("INTERRUPTED_RCV");
}
