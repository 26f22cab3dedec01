package dralalio.launcher.core;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import app.core.CrashController;
import app.core.CrashReportingHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherApplicationTest {
    @Test
    public void startWritesTheChangelogVersionAndBootState() {
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        assertEquals(1618, prefs.getInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 0));
        assertEquals(1, prefs.getInt("dralalio.launcher.key.BOOT_STATE", 0));
    }

    @Test
    public void uncaughtExceptionOnAWorkerThreadIsRecordedThenHandedOn() throws Exception {
        Thread.UncaughtExceptionHandler host = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.add(error));
        try {
            // the app starts over the handler that was there
            RuntimeEnvironment.getApplication().onCreate();
            CrashReportingHandler installed = (CrashReportingHandler) Thread.getDefaultUncaughtExceptionHandler();
            RuntimeException crash = new IllegalStateException("worker failed");
            Thread worker = new Thread(() -> {
                throw crash;
            });
            worker.start();
            worker.join();

            assertEquals(List.of(crash), ((CrashController) installed.listener.value).fatalCrashes);
            assertEquals(List.of(crash), handedOn);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(host);
        }
    }
}
