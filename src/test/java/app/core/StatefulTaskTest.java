/*
 * Exercises two cases of StatefulTask. Case 0 sorts installed apps into category flags by asking
 * the PackageManager which apps handle certain intents. Case 3 cancels unique work by name through
 * WorkManager. The shadow PackageManager is fed resolve results, and WorkManager futures are
 * awaited by idling the main looper between checks.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import dralalio.launcher.analytics.consent.GdprConsentSyncWorker;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatefulTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the minimal ResolveInfo the shadow PackageManager returns: only the activity's
     * package and a class name made from it.
     */
    private static ResolveInfo activityOf(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    @Test
    public void categorisationPutsEachAppUnderTheFlagsOfTheIntentsItHandles() {
        PackageManager packageManager = context.getPackageManager();
        // A VIEW intent for an http URL resolves to the browser package, which the test expects
        // under flag 64.
        shadowOf(packageManager).addResolveInfoForIntent(
                new Intent("android.intent.action.VIEW").setData(Uri.parse("http://example.org/")), activityOf("org.example.browser"));
        // categoryIntent builds the intent for the given category, and the music package that
        // resolves for it is expected under flag 16.
        shadowOf(packageManager).addResolveInfoForIntent(
                AppCategoryResolver.categoryIntent("android.intent.category.APP_MUSIC"), activityOf("org.example.music"));
        // The result maps each flag, as a Long, to the list of package names filed under it.
        Map categories = (Map) new StatefulTask(0, new AppCategoryResolver(packageManager), context).invoke();
        assertEquals(Collections.singletonList("org.example.browser"), categories.get(64L));
        assertEquals(Collections.singletonList("org.example.music"), categories.get(16L));
        // A flag that no app resolves for still has an entry, holding an empty list rather than
        // null.
        assertEquals(Collections.emptyList(), categories.get(1024L));
        // the flags come in the order they are added, icon-pack launchers before the IMEs
        assertEquals(Arrays.asList(64L, 512L, 256L), Arrays.asList(categories.keySet().toArray()).subList(0, 3));
        // Only the relative order of these two flags is checked, not their positions.
        assertTrue(Arrays.asList(categories.keySet().toArray()).indexOf(131072L) < Arrays.asList(categories.keySet().toArray()).indexOf(8388608L));
    }

    @Test
    public void cancelByUniqueNameCancelsTheEnqueuedWork() throws Exception {
        WorkManager workManager = WorkManager.getInstance(context);
        // The one-hour delay keeps the work ENQUEUED, so it cannot run before the cancel.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(GdprConsentSyncWorker.class).setInitialDelay(1, TimeUnit.HOURS).build();
        // REPLACE under a fixed unique name, so the name matches exactly one request for the
        // cancel to find.
        await(workManager.enqueueUniqueWork("stateful-task-cancel", ExistingWorkPolicy.REPLACE, request).getResult());
        assertEquals(WorkInfo.State.ENQUEUED, await(workManager.getWorkInfoById(request.getId())).getState());
        // the work database refuses the main thread, as WorkManager's own cancel runs off it
        StatefulTask cancel = new StatefulTask(3, "stateful-task-cancel", new WorkManagerCore(WorkManagerImpl.getInstance(context)));
        // invoke runs on a separate thread and returns kotlin Unit once the cancel has finished.
        Future<Object> done = Executors.newSingleThreadExecutor().submit(cancel::invoke);
        assertEquals(kotlin.Unit.INSTANCE, await(done));
        assertEquals(WorkInfo.State.CANCELLED, await(workManager.getWorkInfoById(request.getId())).getState());
    }

    /**
     * Polls the future and idles the main looper every 10 ms. The test thread is the main looper's
     * thread, so work posted to it runs only when idled here.
     */
    private static <T> T await(Future<T> future) throws Exception {
        while (!future.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return future.get();
    }
}
