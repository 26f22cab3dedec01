/*
 * Tests LinkItem when run through Delegate. On success, its action runs on a thread other than the
 * caller's, the link then opens as an ACTION_VIEW intent, and the item's key is logged to
 * analytics. If the action throws, the exception reaches the caller and no link opens. Both tests
 * run inside runBlocking so the suspending invoke can be awaited.
 */
package app.core

import android.content.Intent
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LinkItemTest {
    @Test
    fun linkItemRunsItsActionInTheBackgroundThenOpensItsLinkAndLogsIt() = runBlocking {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val caller = Thread.currentThread()
        // Set by the action, so the test can compare the thread the action ran on with the
        // caller's.
        var actionThread: Thread? = null
        val link = LinkAction(activity, "https://example.com/help")
        val item = LinkItem("link_help", { _: Any? -> actionThread = Thread.currentThread() }, link, "Help",
            ItemEnvironment(activity, null, null, activity), LinkDescription())
        assertFalse(item.isExperimental)

        // invoke suspends until the action and the opening of the link are done, then returns
        // Unit.
        assertEquals(Unit, Delegate(item).invoke(activity, false))

        // A different thread from the caller's shows the action was moved off the runBlocking
        // thread.
        assertNotEquals(caller, actionThread)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/help", opened.dataString)
        assertEquals("link_help", ShadowLog.getLogsForTag("Analytics").last().msg)
    }

    @Test
    fun aFailingActionOpensNoLink() = runBlocking {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val item = LinkItem("link_help", { _: Any? -> throw IllegalStateException("offline") },
            LinkAction(activity, "https://example.com/help"), "Help", ItemEnvironment(activity, null, null, activity),
            LinkDescription())

        // runCatching turns the exception that escapes invoke into a value, so its message can be
        // checked.
        val failure = runCatching { Delegate(item).invoke(activity, false) }.exceptionOrNull()

        assertEquals("offline", failure?.message)
        // No started activity shows the link was never opened.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
