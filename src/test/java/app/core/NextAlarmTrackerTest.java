/*
 * Checks that NextAlarmTracker copies the system's next alarm clock time, both when it is built
 * and again after the change broadcast. The tracker runs on an unconfined coroutine scope and
 * keeps the value in a private field. The test polls that field by reflection because the update
 * may land asynchronously.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NextAlarmTrackerTest {
    /**
     * Polls the private field every 10 ms, up to 200 times (about two seconds), until it equals
     * the expected value. It then returns whatever the field holds, so a timeout fails the
     * assertion with the real value.
     */
    private static long tracked(NextAlarmTracker tracker, long expected) throws Exception {
        Field field = NextAlarmTracker.class.getDeclaredField("nextScheduledAlarmClock");
        field.setAccessible(true);
        for (int i = 0; i < 200 && (long) field.get(tracker) != expected; i++) {
            Thread.sleep(10);
        }
        return (long) field.get(tracker);
    }

    @Test
    public void followsTheNextAlarmClockAndItsChanges() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        PendingIntent show = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // Schedules an alarm clock with a trigger time of 5000 ms, so the tracker has a value to
        // read as soon as it starts.
        alarms.setAlarmClock(new AlarmManager.AlarmClockInfo(5_000L, show), show);

        NextAlarmTracker tracker = new NextAlarmTracker(context,
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()),
                context.getSharedPreferences("alarm", Context.MODE_PRIVATE));
        assertEquals(5_000L, tracked(tracker, 5_000L));

        alarms.setAlarmClock(new AlarmManager.AlarmClockInfo(9_000L, show), show);
        // The broadcast asks the tracker to read the alarm again, and idling the main looper
        // delivers it to registered receivers.
        context.sendBroadcast(new Intent(AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED));
        ShadowLooper.idleMainLooper();
        assertEquals(9_000L, tracked(tracker, 9_000L));
    }
}
