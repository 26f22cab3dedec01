/*
 * Exports app icons from an in-memory Room database through the MediaStore, using Robolectric's
 * shadow content resolver. Rows are inserted with raw SQL, each holding a PNG, empty bytes or
 * garbage bytes. AppIconSaver reads them through IconRepository and inserts one image entry per
 * decodable icon. The entry's bytes go to a stream registered for the first insert URI. The test
 * then reads back the insert's values, the written bytes and any deleted URIs.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.room.Room
import dralalio.launcher.savesystem.Database
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode runs real bitmap code, so PNG encoding and decoding work on actual pixels.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppIconSaverTest {
    private val context = RuntimeEnvironment.getApplication()
    private val resolver = shadowOf(context.contentResolver)
    /**
     * With the next insert id set to 1 in open(), the first MediaStore insert returns this URI,
     * which is where the output stream is registered.
     */
    private val firstUri = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
    private lateinit var db: Database

    @Before
    fun open() {
        // Each test gets a fresh in-memory database, which is closed after the test.
        db = Room.inMemoryDatabaseBuilder(context, Database::class.java).build()
        resolver.setNextDatabaseIdForInserts(1)
    }

    @After
    fun close() = db.close()

    /**
     * Fills every column of the App table. Only the id, the package name derived from it, the icon
     * bytes and the label vary.
     */
    private fun addApp(id: Long, label: String, icon: ByteArray) = db.openHelper.writableDatabase.execSQL(
        "INSERT INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code, install_date,"
            + " added_to_db_date, last_updated_date, label, normalized_label, categories, store_cat, usage, rank)"
            + " VALUES (?, ?, 'Main', 0, 0, ?, 0, 0, 0, 0, 0, ?, '', 0, 0, 0, 0)",
        arrayOf<Any>(id, "p$id", icon, label),
    )

    /**
     * A 2×2 bitmap compressed to PNG, which is the smallest input that decodes successfully.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun savesEachDecodableIconAsCleanedNamedPngAndSkipsTheRest() = runBlocking {
        // Traced through the expected name: invalid characters become '_', giving "_Mail_ In_Out"
        // followed by 60 x's. Trimming the outer '_' leaves 12 characters plus 60 x's. Cutting to
        // 50 keeps 38 x's. Finally "-7.png" adds the app id.
        addApp(7, "/Mail: In/Out" + "x".repeat(60), png())
        // Empty bytes and three random bytes do not decode as images, so these two apps are
        // counted as skipped.
        addApp(8, "Empty", ByteArray(0))
        addApp(9, "Broken", byteArrayOf(1, 2, 3))
        val written = ByteArrayOutputStream()
        resolver.registerOutputStream(firstUri, written)

        val result = AppIconSaver(IconRepository(db.bookDao), context).saveIcons()

        assertEquals(1, result.saved)
        assertEquals(2, result.skipped)
        val values = resolver.insertStatements.single().contentValues
        // invalid characters become '_', outer '_' go, and the title keeps 50 characters
        assertEquals("Mail_ In_Out" + "x".repeat(38) + "-7.png", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        // Each export goes into a Pictures/AppIcons folder named with a date and a six-digit time.
        assertTrue(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
            .matches(Regex("Pictures/AppIcons/\\d{4}-\\d{2}-\\d{2}-\\d{6}")))
        assertNotNull(BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size()))
    }

    @Test
    fun aFailedWriteRemovesTheEntryAndStopsTheExport() {
        addApp(7, "Mail", png())
        // Every byte written throws, so the first icon write fails.
        resolver.registerOutputStream(firstUri, object : OutputStream() {
            override fun write(b: Int) = throw IOException("disk full")
        })

        assertThrows(IOException::class.java) {
            runBlocking { AppIconSaver(IconRepository(db.bookDao), context).saveIcons() }
        }
        // The failed entry's URI is deleted, and the exception reaches the caller instead of being
        // counted as a skip.
        assertEquals(listOf(firstUri), resolver.deletedUris)
    }
}
