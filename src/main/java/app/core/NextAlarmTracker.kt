/*
 * Keeps an in-memory copy of the next alarm clock's trigger time, seeded from preferences and
 * refreshed in the background. On construction it launches one fetch in the given scope. It also
 * registers a non-exported receiver for the system's next-alarm-changed broadcast, and each
 * broadcast launches another fetch that overwrites the value.
 */
package app.core

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NextAlarmTracker(
    @JvmField val appContext: Context,
    private val scope: CoroutineScope,
    private val preferences: SharedPreferences,
) : NextAlarmClockSource {

    /**
     * The service lookup can yield null, which fetchNextAlarmClock handles the same as having no
     * alarm set.
     */
    private val alarmClockCache = lazy { appContext.getSystemService(AlarmManager::class.java) }

    private var nextScheduledAlarmClock: Long =
        preferences.getLong("dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK", 0L)

    init {
        scope.launch {
            fetchNextAlarmClock().also { nextScheduledAlarmClock = it }
        }
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                scope.launch {
                    fetchNextAlarmClock().also { nextScheduledAlarmClock = it }
                }
            }
        }
        val intentFilter = IntentFilter(AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED)
        ContextCompat.registerReceiver(appContext, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    // Trigger time of the next alarm clock, or 0 when none is set
    private suspend fun fetchNextAlarmClock(): Long {
        // The service query runs on the IO dispatcher, off the thread of the launching coroutine.
        return withContext(Dispatchers.IO) {
            alarmClockCache.value?.nextAlarmClock?.triggerTime
        } ?: 0
    }
}
