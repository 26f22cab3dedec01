/*
 * Feeds payloads to TaskDispatcher through the same invoke call the app makes, and checks each
 * result: search submission, mark stripping, a one-time release, a cached component, version
 * packing and WorkManager rescheduling. The search cases wrap the text in a SearchSubmitTask bound
 * to a real HomeActivity and a SearchModeHost that records the command run, the results shown and
 * the mode. Submission posts its work to the main looper, so those cases idle the looper before
 * asserting.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.SystemJobService;

import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.concurrent.Executors;

// TaskDispatcher's opcodes 13 and later, as the dispatch callers run them.
@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherSearchAndSystemTest {
    /**
     * Each call builds a new dispatcher, so no dispatcher state carries over between runs.
     */
    private static Object run(int kind, Object payload) {
        return new TaskDispatcher(kind, payload).invoke();
    }

    /**
     * Each submission gets its own CommandContext over the same activity.
     */
    private static SearchSubmitTask submit(HomeActivity activity, SearchModeHost host, String text) {
        return new SearchSubmitTask(new SearchQuery(text), activity, host, new CommandContext(activity));
    }

    @Test
    public void slashTextInSearchRunsTheCommandAndOtherTextShowsTheResults() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SearchModeHost host = new SearchModeHost();
        // SEARCH mode is set explicitly, because a host left in its initial mode ignores the
        // submission, as the next test shows.
        host.mode = LauncherMode.SEARCH;

        run(19, submit(activity, host, "/grid.4.5"));
        // Idling runs the work the submission posted, so the host is updated before the
        // assertions.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("grid", host.lastCommand.name);
        // The text after the slash splits on dots: "grid.4.5" gives the name grid and the parts 4
        // and 5.
        assertEquals(Arrays.asList("4", "5"), host.lastCommand.parts);
        // Running a command leaves search mode and shows no results.
        assertEquals(LauncherMode.HOME, host.mode);
        assertNull(host.shown);

        // A slash before something that is not a command name is searched for like any text.
        host.mode = LauncherMode.SEARCH;
        host.lastCommand = null;
        run(19, submit(activity, host, "/ two words"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.lastCommand);
        // The results go to the activity's active presenter, whose permits are all taken
        // afterwards.
        assertSame(activity.activePresenter, host.shown);
        assertEquals(0, activity.activePresenter.permits.availablePermits());
    }

    @Test
    public void outsideSearchModeNothingHappens() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SearchModeHost host = new SearchModeHost();
        // No mode is set here, so the host's initial mode applies and the slash command is not
        // run.
        run(19, submit(activity, host, "/grid"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.lastCommand);
        assertNull(host.shown);
    }

    @Test
    public void markedTextLosesItsMarks() {
        assertEquals("ab c", run(13, new TextEntry("\u0017ab\u0017 c\u0017")));
    }

    @Test
    public void aResourceIsReleasedOnce() {
        int[] releases = {0};
        ReleasableResource resource = new ReleasableResource(() -> releases[0]++);
        run(15, resource);
        // The second release finds the resource already released and does not call the action
        // again.
        run(15, resource);
        assertEquals(1, releases[0]);
        assertTrue(resource.released);
    }

    @Test
    public void theUpdateComponentIsBuiltOnceFromTheApplicationContext() {
        // Clearing the shared instance makes kind 20 build the component afresh in this test.
        ComponentRegistry.instance = null;
        ContextOwner owner = new ContextOwner(RuntimeEnvironment.getApplication());
        AppComponent first = (AppComponent) run(20, owner);
        // The second call returns the cached component rather than building another.
        assertSame(first, run(20, owner));
        assertSame(RuntimeEnvironment.getApplication(), first.client.context);
    }

    @Test
    public void aVersionPacksIntoOneNumber() {
        // The expected value is 1 × 2^64 + 2 × 2^32 + 3, that is 18446744073709551616 + 8589934592
        // + 3.
        assertEquals(new BigInteger("18446744082299486211"), run(23, new VersionTriple(1, 2, 3)));
    }

    @Test
    public void reschedulingCancelsOnlyWorkManagersJobs() throws Exception {
        WorkManagerImpl workManager = (WorkManagerImpl) run(26, new ContextOwner(RuntimeEnvironment.getApplication()));
        // The process's WorkManager keeps the application it was first built with.
        Context context = workManager.getApplicationContext();
        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        // Job 7 targets WorkManager's SystemJobService; job 8 targets another service in the same
        // package.
        jobScheduler.schedule(new JobInfo.Builder(7, new ComponentName(context, SystemJobService.class))
                .setMinimumLatency(60_000).build());
        jobScheduler.schedule(new JobInfo.Builder(8, new ComponentName(context.getPackageName(), "other.JobService"))
                .setMinimumLatency(60_000).build());

        // WorkManager reschedules off the main thread, where Room allows database writes.
        Executors.newSingleThreadExecutor().submit(() -> run(27, workManager)).get();

        assertEquals(1, jobScheduler.getAllPendingJobs().size());
        // Only job 7 was cancelled, leaving job 8 pending.
        assertEquals(8, jobScheduler.getAllPendingJobs().get(0).getId());
    }
}
