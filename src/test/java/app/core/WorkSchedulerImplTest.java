/*
 * Checks that WorkSchedulerImpl.onExecuted does its cancelling and rescheduling on the executor it
 * is given, not on the calling thread. The test's Scheduler only records the ids passed to cancel
 * and schedule. The executor only collects the runnables posted to it. Nothing is cancelled until
 * the one posted runnable is run by hand. Then the finished work's id is cancelled and the waiting
 * spec in the database is scheduled.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.Configuration;
import androidx.work.SystemClock;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkSchedulerImplTest {
    @Test
    public void finishedWorkIsCancelledThenEligibleWorkRescheduledOnTheExecutor() {
        // Runnable::run as the query executor makes database work run on the calling thread, so no
        // background thread has to be waited for.
        WorkDatabase db = WorkDatabase.create(RuntimeEnvironment.getApplication(), Runnable::run, new SystemClock(), true);
        // A new WorkSpec starts enqueued, so this row is the eligible work that the posted task
        // should hand to the scheduler.
        db.workSpecDao().insertWorkSpec(new WorkSpec("waiting", "app.core.SomeWorker"));
        List<String> cancelled = new ArrayList<>();
        List<String> scheduled = new ArrayList<>();
        List<Scheduler> schedulers = new ArrayList<>();
        schedulers.add(new Scheduler() {
            @Override public void schedule(WorkSpec... specs) { for (WorkSpec s : specs) scheduled.add(s.id); }
            @Override public void cancel(String id) { cancelled.add(id); }
            @Override public boolean hasLimitedSchedulingSlots() { return false; }
        });
        List<Runnable> posted = new ArrayList<>();

        // posted::add queues the task instead of running it, which lets the test check the state
        // both before and after the task runs.
        new WorkSchedulerImpl(posted::add, schedulers, new Configuration.Builder().build(), db)
                .onExecuted(new WorkGenerationalId("finished", 0), false);
        assertTrue(cancelled.isEmpty());
        assertEquals(1, posted.size());
        // Running the task on the test thread is what makes the cancel and schedule calls happen.
        posted.get(0).run();

        assertEquals(List.of("finished"), cancelled);
        assertEquals(List.of("waiting"), scheduled);
        db.close();
    }
}
