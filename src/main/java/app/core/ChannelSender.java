/*
 * Implements the hasNext step of a channel iterator. It reserves a receiver slot by incrementing
 * the channel's receiver counter, finds the matching buffer segment and cell, and tries to take an
 * element from that cell. A taken element is cached in state, so a later hasNext returns true
 * without touching the channel. If no element is ready, it suspends on a cancellable continuation
 * kept in pendingWaiter and registers this sender as the cell's waiter. Once the channel is closed
 * for receive, state becomes CHANNEL_CLOSED and the call returns false or throws the close cause.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuationKt;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;

public final class ChannelSender implements Waiter {
  public final ChannelImpl channel;
  /**
   * Continuation that a suspended hasNext waits on; it is null when no call is suspended.
   */
  public CancellableContinuationImpl pendingWaiter;
  /**
   * Holds the cached element, NO_RECEIVE_RESULT before any receive, or CHANNEL_CLOSED after a
   * close was seen.
   */
  public Object state;

  
  public ChannelSender(ChannelImpl channel) {
    this.channel = channel;
    this.state = ChannelSymbols.NO_RECEIVE_RESULT;
  }

  @Override
  public final void invokeOnCancellation(Segment segment, int index) {
    CancellableContinuationImpl waiter = this.pendingWaiter;
    // Nothing is registered when no hasNext is suspended.
    if (waiter == null) {
      return;
    }
    waiter.invokeOnCancellation(segment, index);
  }

  
  public final Object hasNext(Continuation continuation) {
    Object result;
    if (this.state != ChannelSymbols.NO_RECEIVE_RESULT && this.state != ChannelSymbols.CHANNEL_CLOSED) {
      result = Boolean.TRUE;
    } else {
      BufferSegment current = (BufferSegment) ChannelImpl.RECEIVE_SEGMENT.get(this.channel);

      boolean closed;
      while (true) {
        closed = this.channel.isClosedForReceive();
        if (!closed) {
          // The counter value maps to a segment id and a cell inside it; if SEGMENT_SIZE were 32,
          // index 70 would give segment 2, cell 6.
          long receiverIndex = ChannelImpl.RECEIVERS_COUNTER.getAndIncrement(this.channel);
          long segmentSize = ChannelSymbols.SEGMENT_SIZE;
          long segmentId = receiverIndex / segmentSize;
          int cellIndex = (int) (receiverIndex % segmentSize);
          if (current.id != segmentId) {
            BufferSegment found = this.channel.findReceiveSegment(segmentId, current);
            // A null result means segment segmentId could not be supplied, so the loop rechecks
            // for a close and takes a fresh index.
            if (found == null) {
              continue;
            } else {
              current = found;
            }
          }

          Object cellResult = this.channel.updateCellReceive(current, cellIndex, receiverIndex, null);
          // The waiter passed is null, so the cell should report SUSPEND_NO_WAITER rather than
          // SUSPEND.
          if (cellResult == ChannelSymbols.SUSPEND) {
            Preconditions.fail("unreachable");
            return null;
          }
          if (cellResult != ChannelSymbols.FAILED) {
            if (cellResult == ChannelSymbols.SUSPEND_NO_WAITER) {
              // Suspend until an element arrives or the channel is closed.
              CancellableContinuationImpl waiter = CancellableContinuationKt.getOrCreateCancellableContinuation(IntrinsicsKt.intercepted(continuation));
              try {
                this.pendingWaiter = waiter;
                // The same cell is tried again, this time passing this sender as its waiter.
                Object suspendResult = this.channel.updateCellReceive(current, cellIndex, receiverIndex, this);
                if (suspendResult == ChannelSymbols.SUSPEND) {
                  invokeOnCancellation(current, cellIndex);
                } else if (suspendResult == ChannelSymbols.FAILED) {
                  // Earlier segments are cleaned only when a sender has already passed this index.
                  if (receiverIndex < this.channel.getSendersCounter()) {
                    current.cleanPrevious();
                  }

                  // The retry loop works like the outer loop, but it keeps the same waiter and
                  // resumes it directly instead of returning a value.
                  BufferSegment retrySegment = (BufferSegment) ChannelImpl.RECEIVE_SEGMENT.get(this.channel);
                  while (true) {
                    closed = this.channel.isClosedForReceive();
                    if (closed) {
                      // A close seen while waiting clears pendingWaiter and resumes the waiter
                      // with false, or with the close cause as a failure.
                      CancellableContinuationImpl closedWaiter = this.pendingWaiter;
                      this.pendingWaiter = null;
                      this.state = ChannelSymbols.CHANNEL_CLOSED;
                      Throwable cause = this.channel.getCloseCause();
                      if (cause == null) {
                        closedWaiter.resumeWith(Boolean.FALSE);
                      } else {
                        closedWaiter.resumeWith(ResultKt.createFailure(cause));
                      }
                      break;
                    }

                    long retryIndex = ChannelImpl.RECEIVERS_COUNTER.getAndIncrement(this.channel);
                    long retrySegmentSize = ChannelSymbols.SEGMENT_SIZE;
                    long retryId = retryIndex / retrySegmentSize;
                    int retryCell = (int) (retryIndex % retrySegmentSize);
                    BufferSegment retryFound;
                    if (retrySegment.id != retryId) {
                      retryFound = this.channel.findReceiveSegment(retryId, retrySegment);
                      if (retryFound == null) {
                        continue;
                      }
                    } else {
                      retryFound = retrySegment;
                    }

                    Object retryResult = this.channel.updateCellReceive(retryFound, retryCell, retryIndex, this);
                    if (retryResult == ChannelSymbols.SUSPEND) {
                      invokeOnCancellation(retryFound, retryCell);
                      break;
                    }

                    if (retryResult != ChannelSymbols.FAILED) {
                      // A non-null waiter was passed, so SUSPEND_NO_WAITER must not occur here.
                      if (retryResult == ChannelSymbols.SUSPEND_NO_WAITER) {
                        throw new IllegalStateException("unexpected");
                      }

                      retryFound.cleanPrevious();
                      // The element is cached in state and the waiter is resumed with true.
                      this.state = retryResult;
                      this.pendingWaiter = null;
                      waiter.resume(Boolean.TRUE, null);
                      break;
                    }
                    if (retryIndex < this.channel.getSendersCounter()) {
                      retryFound.cleanPrevious();
                    }
                    retrySegment = retryFound;
                  }
                } else {
                  current.cleanPrevious();
                  this.state = suspendResult;
                  this.pendingWaiter = null;
                  waiter.resume(Boolean.TRUE, null);
                }
              } catch (Throwable th) {
                // The claimed reusable continuation is released before rethrowing, so it is not
                // left claimed.
                waiter.releaseClaimedReusableContinuation$kotlinx_coroutines_core();
                throw th;
              }
              // Yields either the suspension marker or the value already resumed above.
              return waiter.getResult();
            }
            current.cleanPrevious();
            this.state = cellResult;
            return Boolean.TRUE;
          } else {
            // The cell failed, so the loop moves on to the next index.
            if (receiverIndex < this.channel.getSendersCounter()) {
              current.cleanPrevious();
            }

          }
        } else {
          break;
        }
      }

      // Reached only after a close: with no cause the result is false, otherwise the cause is
      // rethrown unchecked.
      this.state = ChannelSymbols.CHANNEL_CLOSED;
      Throwable cause = this.channel.getCloseCause();
      if (cause == null) {
        result = Boolean.FALSE;
      } else {
        throw sneakyThrow(cause);
      }
    }

    return result;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
