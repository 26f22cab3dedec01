/*
 * Checks FontLoader.load inside runBlocking: a font the app has resolves to a typeface and leaves
 * a .ttf copy named after it in the cache's fonts folder, while an unknown name gives null.
 */
package dralalio.launcher.text

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FontLoaderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun fontResolvesToATypefaceFromItsCachedCopy() = runBlocking {
        assertNotNull(FontLoader(context).load(RemoteFont("tsukimi-rounded", 7)))
        assertTrue(File(context.cacheDir, "fonts/tsukimi-rounded.ttf").isFile)
    }

    @Test
    fun aFontTheAppLacksIsReportedAsNull() = runBlocking {
        assertNull(FontLoader(context).load(RemoteFont("no-such-font", 1)))
        // single() throws unless the tag has exactly one log entry, so a repeated or missing
        // report also fails.
        assertTrue(ShadowLog.getLogsForTag("FontLoader").single().msg.contains("no-such-font"))
    }
}
