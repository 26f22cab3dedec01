/*
 * Runs WallpaperCollectionActivity against a local WallpaperBackend that serves a temporary
 * folder, the activity finding its address in the launcher.wallpaperBackend system property. One
 * test checks that the listed file names appear; the other first points at a port where nothing
 * listens, checks the reported failure, then starts the backend on that port and checks that the
 * retry shows the list.
 */
package dralalio.launcher.theming.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.ActivityCoroutineBlock;
import app.core.TextListAdapter;

import dralalio.launcher.util.exception.ServerUnreachableException;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.wallpapers.WallpaperBackend;

@RunWith(RobolectricTestRunner.class)
public class WallpaperCollectionActivityTest {
    @After
    public void clearSetting() {
        // System properties are global to the test JVM, so the address is cleared after each test.
        System.clearProperty("launcher.wallpaperBackend");
    }

    @Test
    public void showsTheBackendsCollection() throws Exception {
        Path folder = Files.createTempDirectory("wallpapers");
        Files.writeString(folder.resolve("dunes.jpg"), "jpeg");
        Files.writeString(folder.resolve("aurora.png"), "png");
        try (WallpaperBackend backend = WallpaperBackend.start(0, folder)) {
            System.setProperty("launcher.wallpaperBackend", backend.baseUrl());
            WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
            await(() -> activity.recyclerView.getAdapter() != null);
            // The names come back in alphabetical order, not the order the files were written;
            // their contents are never checked.
            assertEquals(List.of("aurora.png", "dunes.jpg"), ((TextListAdapter) activity.recyclerView.getAdapter()).items);
        }
    }

    @Test
    public void unreachableBackendIsReportedAndLoadedAgainOnceBack() throws Exception {
        int port;
        // A server socket on port 0 takes a free port from the system; once it is closed nothing
        // listens there, and the same port is given to the backend later.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("launcher.wallpaperBackend", "http://127.0.0.1:" + port);
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        await(() -> !ShadowLog.getLogsForTag("ErrorHandler").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("ErrorHandler").get(0).throwable instanceof ServerUnreachableException);
        assertNull(activity.recyclerView.getAdapter());
        assertEquals("No connection", ShadowToast.getTextOfLatestToast());

        Path folder = Files.createTempDirectory("wallpapers");
        Files.writeString(folder.resolve("dunes.jpg"), "jpeg");
        try (WallpaperBackend backend = WallpaperBackend.start(port, folder)) {
            // Moving the main looper's clock by the retry delay lets the scheduled retry run
            // without waiting that long in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ActivityCoroutineBlock.RETRY_DELAY_MS));
            await(() -> activity.recyclerView.getAdapter() != null);
            assertEquals(List.of("dunes.jpg"), ((TextListAdapter) activity.recyclerView.getAdapter()).items);
        }
    }

    // The fetch runs on the IO dispatcher and resumes on the main looper.
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; on timeout it returns quietly and the
        // assertions that follow fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
