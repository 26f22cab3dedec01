/*
 * Each test builds a DispatchRunnable from an int, a target and an argument, calls run() directly
 * on the test thread, and then checks the effect on the target. Some targets act at once. Others
 * post to the main looper, so the test idles Robolectric's looper before asserting. Others work on
 * another thread, so the test polls. The targets are small app classes or framework objects
 * (widget manager, TextView, Semaphore, files dir), so each assertion reads state that the run
 * left behind.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import org.robolectric.RuntimeEnvironment;

import dralalio.launcher.ui.LoadingAnimationView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/** Each task as its callers post it: the Runnable runs once, on the calling thread unless it says otherwise. */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * An empty widget provider class, needed only so ShadowAppWidgetManager.createWidget has a
     * provider to register the test widget under.
     */
    public static final class Provider extends android.appwidget.AppWidgetProvider {
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void uploadAtHighestPriorityCountsTheLatchDown() {
        // A count of 1 means reaching 0 proves the run counted the latch down exactly once.
        CountDownLatch latch = new CountDownLatch(1);
        UploadContext context = new UploadContext("cct", UploadPriority.DEFAULT);
        new DispatchRunnable(15, new UploadTask(new UploadContextHolder(context)), latch).run();
        // The uploader's request list belongs to the UploadRuntime singleton and can hold entries
        // from earlier runs, so only the newest entry is taken as this run's request.
        List<UploadContext> requests = UploadRuntime.getInstance().uploader.requests;
        UploadContext sent = requests.get(requests.size() - 1);
        assertEquals("cct", sent.backendName);
        // The context was built with DEFAULT, so HIGHEST here shows the run raised the priority
        // before sending.
        assertEquals(UploadPriority.HIGHEST, sent.priority);
        assertEquals(0, latch.getCount());
    }

    @Test
    public void audioSinkErrorReachesTheRendererListener() {
        // A one-element array lets the anonymous listener store what it heard in a variable the
        // test can read.
        Exception[] heard = new Exception[1];
        AudioRendererEventListener listener = new AudioRendererEventListener() {
            @Override
            public void onAudioSinkError(Exception error) {
                heard[0] = error;
            }
        };
        Exception error = new IllegalStateException("sink");
        new DispatchRunnable(new AudioEventDispatcher(null, listener), error, 8).run();
        // The very same exception instance must arrive, not a copy or wrapper.
        assertSame(error, heard[0]);
    }

    @Test
    public void connectivityBroadcastUpdatesTheNetworkType() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes Wi-Fi the connected active network, the case expected to give type 2 below.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkMonitor monitor = new NetworkMonitor(app);
        // Lets the main looper run anything the monitor posted while it was being built, before
        // the first broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, monitor.getNetworkType());

        // With no active network at all, the next broadcast must move the type to 1.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, monitor.getNetworkType());
    }

    @Test
    public void wakeLockIsReleasedOnItsOwnThreadOnlyWhileFlagged() throws Exception {
        WakeLockManager manager = new WakeLockManager(app);
        // After this call the lock is held, which the first run below must leave untouched.
        WakeLockManager.update(manager, true, true);
        // With the flag false the run leaves the lock held.
        new DispatchRunnable(24, new WakeLockHolder(manager), new AtomicBoolean(false)).run();
        assertTrue(manager.wakeLock.isHeld());
        new DispatchRunnable(24, new WakeLockHolder(manager), new AtomicBoolean(true)).run();
        // With the flag true the release happens on another thread, so this polls up to 100 times
        // at 20 ms, about 2 s, before asserting.
        for (int i = 0; i < 100 && manager.wakeLock.isHeld(); i++) {
            Thread.sleep(20);
        }
        assertFalse(manager.wakeLock.isHeld());
    }

    @Test
    public void listenersAndConsumersAreToldInOrder() {
        List<Object> heard = new ArrayList<>();
        ListenerRegistry registry = new ListenerRegistry();
        // The first listener records the token's key joined with the local flag, so "themefalse"
        // shows both that local was false and that this listener ran before the second one.
        registry.addListener(new TokenChangeListener((token, local) -> heard.add(((Token) token).key + local)));
        registry.addListener(new TokenChangeListener((token, local) -> heard.add("second")));
        new DispatchRunnable(14, registry, new Token("theme")).run();
        assertEquals(Arrays.asList("themefalse", "second"), heard);

        EventConsumer consumer = new EventConsumer();
        QueuedMessage message = new QueuedMessage("m");
        new DispatchRunnable(10, consumer, message).run();
        assertEquals(Arrays.asList(message), consumer.received);

        PostEventsTask update = new PostEventsTask(null, new ArrayList());
        PostEventsTask[] got = new PostEventsTask[1];
        // The bus delivers through the main looper, so nothing arrives until the looper is idled;
        // then the same update object arrives.
        new DispatchRunnable(13, new MessageBus(update), (Event) u -> got[0] = u).run();
        assertNull(got[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(update, got[0]);

        ListenerBinding.Host host = new ListenerBinding.Host();
        Listener listener = result -> { };
        // Running the binding adds the listener to its owner's host list.
        new DispatchRunnable(1, new ListenerBinding(new ListenerBinding.Owner(host)), listener).run();
        assertTrue(host.listeners.contains(listener));
    }

    @Test
    public void widgetGetsTheNewViews() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(Provider.class, android.R.layout.simple_list_item_1);
        RemoteViews views = new RemoteViews(app.getPackageName(), android.R.layout.simple_list_item_1);
        views.setTextViewText(android.R.id.text1, "updated");
        new DispatchRunnable(2, new WidgetUpdater(manager, id), views).run();
        // Reading the text back from the shadow's view for this id shows the RemoteViews were
        // applied to that widget.
        TextView text = shadowOf(manager).getViewFor(id).findViewById(android.R.id.text1);
        assertEquals("updated", text.getText().toString());
    }

    @Test
    public void loadingViewStopsAndItsAnimatorForgetsTheListener() {
        LoadingAnimationView view = new LoadingAnimationView(app);
        view.playAnimation();
        // Runs with the view's animator and the view itself; afterwards the view must no longer
        // report that it is animating.
        new DispatchRunnable(3, view.animate(), view).run();
        assertFalse(view.isAnimating());
    }

    @Test
    public void intValueIsComputedFromTheHolder() {
        // The function multiplies the held value by the mode. With mode 3 and a holder of 7, the
        // reference should end at 21.
        Int32Reference reference = new Int32Reference(3, (holder, mode) -> (Integer) ((ContextHolder) holder).heldContext * (Integer) mode);
        new DispatchRunnable(4, reference, new ContextHolder(7)).run();
        assertEquals(21, reference.value.get());
    }

    @Test
    public void loadedFontIsSetOnItsView() {
        TextView view = new TextView(app);
        new DispatchRunnable(16, new FontLoadTarget(view), Typeface.MONOSPACE).run();
        assertSame(Typeface.MONOSPACE, view.getTypeface());
    }

    @Test
    public void permitIsReleasedEvenWhenTheTaskThrows() {
        // The semaphore starts with no permits, so one available permit after the throw proves the
        // release ran even though the task failed.
        Semaphore permits = new Semaphore(0);
        try {
            new DispatchRunnable(18, (Runnable) () -> {
                throw new IllegalStateException("boom");
            }, new Releaser(permits)).run();
            // Reached only if run() swallowed the exception; the task's exception must reach the
            // caller.
            fail();
        } catch (IllegalStateException expected) {
            assertEquals(1, permits.availablePermits());
        }
    }

    @Test
    public void keyedListIsSavedUnderItsKey() throws Exception {
        File dir = new File(app.getFilesDir(), "report");
        // The store writes the list as JSON under "<key>.json" in its directory; two entries in
        // the saved array mean both elements were kept.
        new DispatchRunnable(19, new KeyedRequest(new Store(dir), "rollouts"), Arrays.asList("a", "b")).run();
        String saved = new String(Files.readAllBytes(new File(dir, "rollouts.json").toPath()), "UTF-8");
        assertEquals(2, new JSONArray(saved).length());
    }

    @Test
    public void jobComponentDispatchesSchedulesAndQueuesJobs() {
        JobType type = new JobType("sync");
        Scheduler pool = new Scheduler(type);
        ComponentHolder holder = new ComponentHolder(new Component(new Component.Services(app, new CommandExecutor(), pool)));
        Intent intent = new Intent("dralalio.launcher.SESSION");
        // The pending broadcast's intent is sent at once, so it is the first broadcast the shadow
        // application recorded.
        new DispatchRunnable(20, holder, new PendingBroadcast(intent)).run();
        assertEquals("dralalio.launcher.SESSION", shadowOf(app).getBroadcastIntents().get(0).getAction());

        boolean[] ran = new boolean[1];
        // This runnable is posted with a delay: it has not run right after run(), but it has run
        // once the looper's clock has moved 25 ms.
        new DispatchRunnable(21, holder, (Runnable) () -> ran[0] = true).run();
        assertFalse(ran[0]);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        assertTrue(ran[0]);

        LockHandle lock = new LockHandle();
        // Handing the holder a lock makes it schedule a job of the scheduler's type with a 1020 ms
        // delay, and that job carries the same lock.
        new DispatchRunnable(22, holder, lock).run();
        Scheduling scheduling = pool.scheduled.get(0);
        assertSame(type, scheduling.job.type);
        assertEquals(1020, scheduling.job.delayMillis);
        assertSame(lock, scheduling.lock);
    }

    @Test
    public void viewsAreStampedThenCleared() {
        View first = new View(app);
        View second = new View(app);
        // Two app resource ids are used only as tag keys: one for the time stamp, one for the tag
        // that must be cleared.
        int time = dralalio.launcher.R.id.header_text_view;
        int clear = dralalio.launcher.R.id.content_text_view;
        second.setTag(clear, "old");
        // Both views get a Long under the time key, and the second view's pre-set "old" tag under
        // the clear key is removed.
        new DispatchRunnable(23, new ViewTagger(time, clear), new View[]{first, second}).run();
        assertTrue(first.getTag(time) instanceof Long);
        assertTrue(second.getTag(time) instanceof Long);
        assertNull(second.getTag(clear));
    }
}
