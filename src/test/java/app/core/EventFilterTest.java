/*
 * Checks EventFilter's accept for a preference click at two row positions. Row 0 logs an analytics
 * event and stores a copy of the session's credits at once. Other rows launch a coroutine in the
 * session's scope. That scope's dispatcher only appends tasks to a queue, so the test decides when
 * launched work runs and can see what ran synchronously.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayDeque;
import java.util.List;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventFilterTest {
    private final ArrayDeque<Runnable> queued = new ArrayDeque<>();
    private final Job job = JobKt.Job(null);
    /**
     * The dispatcher only adds each task to the deque, so no coroutine runs until the test polls
     * and runs it.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job.plus(ExecutorsKt.from(queued::add)));
    private final CreditsStore store = new CreditsStore();
    private final CreditsSession session = new CreditsSession(store, new CreditsData("credits", 11, 12, 2), scope);
    private final PreferenceClick click = new PreferenceClick(new View(RuntimeEnvironment.getApplication()));

    @Test
    public void creditsRowLogsAndQueuesACopyOfTheSessionsCredits() {
        // accept returns false for row 0 too, while it logs "pref_credits" and stores an update
        // carrying the same name, two ids and kind as the session's data.
        assertFalse(new EventFilter(session, 0).accept(click));

        assertEquals("pref_credits", ShadowLog.getLogsForTag("Analytics").get(0).msg);
        CreditsUpdate update = store.updates.get(0);
        assertEquals(List.of("credits", 11, 12, 2),
                List.of(update.name, update.primaryResourceId, update.secondaryResourceId, update.kind));
        // An empty queue shows the credits row did its work without dispatching anything.
        assertEquals(0, queued.size());
    }

    @Test
    public void otherRowsLaunchAJobInTheSessionsScope() {
        assertFalse(new EventFilter(session, 1).accept(click));

        // single() fails unless the click launched exactly one child of the scope's job.
        Job launched = SequencesKt.single(job.getChildren());
        queued.poll().run();
        // Running the one queued task completes the job, and the store still gets no update on
        // this path.
        assertTrue(launched.isCompleted());
        assertEquals(0, store.updates.size());
    }
}
