/*
 * Suspended-call frame for CalendarDayRange that keeps the calendar, the time window and the last
 * result between suspensions. Resuming re-enters the machine with this frame.
 */
package app.core;

import java.util.Calendar;

import kotlin.coroutines.Continuation;

public final class CalendarStateTask extends BaseContinuation {
    public Calendar calendar;
    public long startTime;
    public long endTime;
    public int state;
    public long label;
    public Object result;
    public final CalendarDayRange machine;

    public CalendarStateTask(CalendarDayRange machine, Continuation continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this continuation as being resumed.
        this.state |= Integer.MIN_VALUE;
        // Always passes 0 as the first argument and resumes through this frame.
        return this.machine.resume(0, this);
    }
}
