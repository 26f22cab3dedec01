/*
 * Writes a 4 by 4 PNG into the cache directory and asks WallpaperController to set it as the
 * system wallpaper, then checks the callback, the boxed result and Robolectric's WallpaperManager
 * shadow, which must hold a bitmap for FLAG_SYSTEM.
 */
package dralalio.launcher.theming.wallpaper.management

import android.app.WallpaperManager
import android.graphics.Bitmap
import org.robolectric.RuntimeEnvironment
import app.core.BoxedResult
import app.core.WallpaperRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WallpaperControllerTest {
    @Test
    fun imageFileBecomesTheWallpaper() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "wall.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val heard = mutableListOf<Any?>()
        val outcome = WallpaperController(context)
            .updateWallpaper(WallpaperRequest(file, WallpaperManager.FLAG_SYSTEM)) { heard += it }
        // The callback must have been called once, with the file itself.
        assertEquals(listOf(file), heard)
        // Only the boxed value's class is checked, not the number; a null value fails here through
        // !!.
        assertEquals(Integer::class.java, BoxedResult.value(outcome)!!::class.java)
        assertNotNull(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }
}
