package app.core;

import android.app.Application;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;
import java.util.UUID;
import java.util.function.Predicate;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Robolectric makes a new Application for each test, but WorkManager's instance is static: the
 * Application then finds a stale one and keeps it. This rule drops it and runs the Application's
 * onCreate again, so that WorkManager and Koin belong to this test's Application.
 */
public final class FreshApp extends ExternalResource {
    @Override
    protected void before() throws Exception {
        for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
    }

    public static WorkManager workManager() {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Idles the main looper until the work's info passes the test (10 s at most). */
    public static WorkInfo await(UUID id, Predicate<WorkInfo> done) throws Exception {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            WorkInfo info = workManager().getWorkInfoById(id).get();
            if (info != null && done.test(info)) {
                return info;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("work " + id + " is still " + workManager().getWorkInfoById(id).get());
    }
}
