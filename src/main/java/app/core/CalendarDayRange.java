/*
 * Computes, as a suspending call, the millisecond range of the local calendar day that lies
 * daysAhead days from today. It yields once to other coroutines before returning that range. The
 * resume method keeps its progress in a CalendarStateTask frame, so the same call can be entered
 * again after the yield.
 */
package app.core;

import java.util.Calendar;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ranges.LongRange;
import kotlinx.coroutines.YieldKt;

/** The calendar state: the time range, in epoch millis, of the day daysAhead days from today. */
public final class CalendarDayRange {
    public Object resume(int daysAhead, Continuation cont) {
        CalendarStateTask frame;
        // A frame with the high bit set is being resumed, and clearing that bit restores its saved
        // state.
        if (cont instanceof CalendarStateTask && (((CalendarStateTask) cont).state & Integer.MIN_VALUE) != 0) {
            frame = (CalendarStateTask) cont;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new CalendarStateTask(this, cont);
        }
        if (frame.state == 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.add(Calendar.DAY_OF_YEAR, daysAhead);
            frame.calendar = calendar;
            frame.startTime = calendar.getTimeInMillis();
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            frame.endTime = calendar.getTimeInMillis();
            frame.state = 1;
            // other coroutines run before the range is handed on
            if (YieldKt.yield(frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else {
            ResultKt.throwOnFailure(frame.result);
        }
        // The end is made inclusive. For a 24-hour day starting at midnight T, the range ends at T
        // + 86,399,999, one millisecond before the next midnight.
        return new LongRange(frame.startTime, frame.endTime - 1);
    }
}
