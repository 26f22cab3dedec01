/*
 * Restores two widget records through BackupProvider using Robolectric's AppWidgetManager and
 * AppWidgetHost shadows. Only one record's provider is installed. Binding is not allowed, so the
 * provider asks through its callback with an intent carrying the newly allocated id. The restore
 * stays suspended until offer(true) answers. The resulting session maps the old widget id 7 to the
 * new id 42 and lists the other record as skipped.
 */
package dralalio.launcher.backup.widgets

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import app.BackupRecord
import app.RestoreCursor
import app.RestoreSession
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackupProviderTest {
    @Test
    fun restoreBindsInstalledWidgetsAfterTheUserAllowsIt() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val clock = ComponentName("com.example.clock", "com.example.clock.Widget")
        val manager = AppWidgetManager.getInstance(app)
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply { provider = clock })
        // Because binding is not allowed, the provider has to ask through the callback. Otherwise
        // asked would stay empty and single would throw.
        shadowOf(manager).setAllowedToBindAppWidgets(false)
        val host = AppWidgetHost(app, 1)
        // The host hands out 42 as the next id, so 42 shows up in the request intent and in the
        // restored map.
        shadowOf(host).setAppWidgetIdToAllocate(42)
        val asked = ArrayList<Intent>()
        val provider = BackupProvider(manager, host) { asked.add(it) }
        val gone = BackupRecord(8, ComponentName("com.example.gone", "com.example.gone.Widget"))

        // UNDISPATCHED runs the block on this thread up to its first suspension, so the bind
        // request has already been made when the intent is checked below.
        val outcome = async(start = CoroutineStart.UNDISPATCHED) {
            // a static owner method is called as Kotlin calls a suspend function
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                BackupProvider.restore(provider, RestoreCursor(listOf(BackupRecord(7, clock), gone)), cont)
            }
        }
        assertEquals(42, asked.single().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        // This answers the pending request as if the user allowed the bind, which lets the
        // suspended restore go on to finish.
        provider.offer(true)

        val session = outcome.await() as RestoreSession
        assertEquals(mapOf(7 to 42), session.restored)
        assertEquals(listOf(gone), session.skipped)
    }
}
