/*
 * NetworkCacheAdapter is built from a number and a second argument whose type differs from test to
 * test. Five uses are covered: a Lottie animation file cache in the app's cache directory, the
 * static cacheFileName helper, fling and scroll-factor handling for a NestedScrollView, a database
 * driver bound to one SupportSQLiteOpenHelper, and turning a string into a reused list of code
 * points.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.core.widget.NestedScrollView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.airbnb.lottie.network.FileExtension;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkCacheAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void animationCacheWritesUnderTempNameAndFindsFinalNames() throws Exception {
        NetworkCacheAdapter cache = new NetworkCacheAdapter(0, new CacheContextHolder(context));
        String url = "https://example.com/anim.zip";
        assertNull(cache.findCachedFile(url));

        // writeToCache stores the stream under the .temp name and returns that file; the test
        // renames it to the final name by hand.
        File temp = cache.writeToCache(url, new ByteArrayInputStream("PK".getBytes()), FileExtension.ZIP);
        assertEquals("lottie_cache_httpsexamplecomanimzip.temp.zip", temp.getName());
        assertEquals("PK", new String(Files.readAllBytes(temp.toPath())));
        // only the final name counts as cached
        assertNull(cache.findCachedFile(url));
        assertTrue(temp.renameTo(new File(temp.getParentFile(), "lottie_cache_httpsexamplecomanimzip.zip")));
        assertEquals("lottie_cache_httpsexamplecomanimzip.zip", cache.findCachedFile(url).getName());
    }

    @Test
    public void tooLongUrlIsNamedByItsMd5() {
        // A 300-character URL of a's is long enough that the name uses a 32-hex-digit MD5 instead
        // of the URL, and the true flag puts .temp before the .gz extension.
        String name = NetworkCacheAdapter.cacheFileName(new String(new char[300]).replace('\0', 'a'), FileExtension.GZIP, true);
        assertTrue(name.matches("lottie_cache_[0-9a-f]{32}\\.temp\\.gz"));
    }

    @Test
    public void flingStartsOnlyWithVelocityAndScrollFactorIsNegated() {
        NestedScrollView view = new NestedScrollView(context);
        NetworkCacheAdapter target = new NetworkCacheAdapter(0, view);
        // Zero velocity starts no fling and returns false, while a velocity of 1500 starts one.
        assertFalse(target.startDifferentialMotionFling(0f));
        assertTrue(target.startDifferentialMotionFling(1500f));
        target.stopDifferentialMotionFling();
        // The scaled scroll factor is expected to be negative.
        assertTrue(target.getScaledScrollFactor() < 0f);
    }

    @Test
    public void driverOpensOnlyItsOwnDatabase() {
        // The driver is tied to items.db: openDatabase accepts that helper's full database path,
        // and any other name throws IllegalStateException naming both files.
        NetworkCacheAdapter driver = new NetworkCacheAdapter(0, helper("items.db"));
        assertNotNull(driver.openDatabase(context.getDatabasePath("items.db").getPath()));
        IllegalStateException wrong = assertThrows(IllegalStateException.class, () -> driver.openDatabase("other.db"));
        assertTrue(wrong.getMessage().contains("named 'items.db' but 'other.db'"));

        // A helper with a null name is in-memory, and its driver accepts only :memory:.
        NetworkCacheAdapter inMemory = new NetworkCacheAdapter(0, helper(null));
        assertNotNull(inMemory.openDatabase(":memory:"));
        assertThrows(IllegalStateException.class, () -> inMemory.openDatabase("items.db"));
    }

    @Test
    public void codePointsCountSurrogatePairsOnceInOneSharedList() {
        // toCodePoints fills one list owned by the adapter, so each call overwrites the previous
        // result.
        NetworkCacheAdapter adapter = new NetworkCacheAdapter(3, (byte) 0);
        // a followed by the surrogate pair for U+1F600 gives two entries, not three, because the
        // pair counts as one code point.
        ArrayList<Object> points = adapter.toCodePoints("a\uD83D\uDE00");
        assertEquals(2, points.size());
        assertEquals(0x1F600, ((CodePointItem) points.get(1)).codePoint);
        // The same list comes back again, now holding only b, so any earlier result has been
        // replaced.
        assertSame(points, adapter.toCodePoints("b"));
        assertEquals(1, points.size());
    }

    /**
     * Builds a framework open helper for the given name, or an in-memory one when name is null;
     * the callbacks are empty because the tests only open the database and need no schema.
     */
    private SupportSQLiteOpenHelper helper(String name) {
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build());
    }
}
