/*
 * Drives ProviderTask under Robolectric; its integer id picks which value invoke builds from the
 * single argument. Each test builds the argument one case needs, calls invoke and casts the
 * untyped result. The result is then checked against platform state such as system services,
 * shared preferences, decoded bitmaps, SQLite helpers or written bytes. The tests share only the
 * application context, and each uses its own preferences file name so stored values stay separate
 * between cases.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import dralalio.launcher.analytics.AnalyticsHolder;
import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.backend.weather.model.DailyTemperatures;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.SerializationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProviderTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Opens a private SharedPreferences file with the given name in the application context.
     */
    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void atAGlanceGetsTheAlarmServiceAndShowsTemperaturesInTheLocalesUnit() {
        NextAlarmTracker tracker = new NextAlarmTracker(context,
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), prefs("glance"));
        // Case 0 returns the AlarmManager service itself; assertSame checks it is the same
        // instance the context hands out.
        assertSame(context.getSystemService(AlarmManager.class), new ProviderTask(0, tracker).invoke());

        Locale before = Locale.getDefault();
        // Locale.US makes the case give temperatures in Fahrenheit. The previous default is
        // restored in finally so later tests keep their locale.
        Locale.setDefault(Locale.US);
        try {
            // Each value is converted as F = C × 9/5 + 32. For example 0 gives 32, 100 gives 212,
            // and -40 stays -40 because both scales meet there.
            DailyTemperatures t = (DailyTemperatures) new ProviderTask(14, new DailyWeatherDataPoint(
                    new DailyTemperatures(0f, 100f, 10f, -40f, -40f, 100f))).invoke();
            assertEquals(32f, t.morning, 0.01f);
            assertEquals(212f, t.day, 0.01f);
            assertEquals(-40f, t.night, 0.01f);
            assertEquals(212f, t.max, 0.01f);
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void decodesAnImageSampledDownToItsTarget() throws Exception {
        // A 400 by 200 solid bitmap is written to a temporary PNG file, so decoding runs through a
        // real file.
        Bitmap source = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        source.eraseColor(0xff00ff00);
        File file = File.createTempFile("img", ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 0 is ignored.
            source.compress(Bitmap.CompressFormat.PNG, 0, out);
        }
        // The target box is 100 by 100 with ScaleType.FIT, and sampled reports that the decoder
        // subsampled the source.
        DecodeConfig config = new DecodeConfig(context, new Dimensions(100, 100), ScaleType.FIT, 2);
        DecodedImage image = (DecodedImage) new ProviderTask(10, new ImageRequest(config, new ImageSource(file))).invoke();
        Bitmap bitmap = ((BitmapDrawable) image.image.drawable).getBitmap();
        // The ratios are 400/100 = 4 and 200/100 = 2. Fitting inside the box divides both sides by
        // the larger ratio 4, giving 100 by 50 with the 2:1 shape kept.
        assertEquals(100, bitmap.getWidth());
        assertEquals(50, bitmap.getHeight());
        assertTrue(image.sampled);
    }

    @Test
    public void iconBitmapBecomesPngBytesAndTheMemoryCacheTakesAFifthOfTheMemoryClass() {
        // Case 15 compresses the held bitmap and returns the encoded bytes.
        byte[] png = (byte[]) new ProviderTask(15, new BitmapHolder(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))).invoke();
        // The leading bytes match the start of the PNG file signature, so the bitmap was encoded
        // as PNG.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(png, 4));

        // getMemoryClass is in megabytes. The cache limit is a fifth of it in bytes: a memory
        // class of 256 gives 0.2 × 256 × 1048576, which is 53687091 after the cast to long.
        int memoryClass = context.getSystemService(ActivityManager.class).getMemoryClass();
        CacheHolder cache = (CacheHolder) new ProviderTask(23, new ContextHolder(context)).invoke();
        assertEquals((long) (0.2 * memoryClass * 1048576L), cache.cache.maxSize);
    }

    @Test
    public void backupDatabaseHelpersLiveInTheNoBackupDirAndReportClosedDatabases() {
        OpenHelperCallback callback = new OpenHelperCallback(1);
        // The HelperConfig values are passed by position. This combination is expected to put the
        // file in the no-backup directory and to turn on write-ahead logging.
        SQLiteOpenHelper helper = (SQLiteOpenHelper) new ProviderTask(20,
                new HelperConfig(context, "backup.db", callback, true, false, true)).invoke();
        // getDatabaseName returns the full path under getNoBackupFilesDir, not just the bare name
        // backup.db.
        assertEquals(new File(context.getNoBackupFilesDir(), "backup.db").getAbsolutePath(), helper.getDatabaseName());
        SQLiteDatabase db = helper.getWritableDatabase();
        assertTrue(db.isWriteAheadLoggingEnabled());
        helper.close();

        DatabaseHolder holder = new DatabaseHolder((SQLiteDatabase) new ProviderTask(13, new DatabaseOpener()).invoke());
        // Case 25 reports whether the held database is closed. It returns FALSE while the database
        // is open and TRUE once holder.close has run.
        assertEquals(Boolean.FALSE, new ProviderTask(25, new DatabaseOwner(holder)).invoke());
        holder.close();
        assertEquals(Boolean.TRUE, new ProviderTask(25, new DatabaseOwner(holder)).invoke());
    }

    @Test
    public void osVersionPromptsShareOneEnabledListener() {
        PromptRepository repository = new PromptRepository();
        ListenerState state = new ListenerState(new PromptListener(), repository);
        // Case 2 enables the listener and registers the same ListenerState under both OS-version
        // prompt types, so one state serves both prompts.
        new ProviderTask(2, state).invoke();
        assertTrue(state.listener.enabled);
        assertSame(state, repository.listeners.get(PromptType.ANDROID_VERSION_UPDATES_STOPPED));
        assertSame(state, repository.listeners.get(PromptType.ANDROID_VERSION_UNSUPPORTED));
    }

    @Test
    public void revenueMapIsReadFromItsPreferenceAndABadValueThrows() {
        SharedPreferences prefs = prefs("analytics");
        AnalyticsHolder holder = new AnalyticsHolder(new PreferenceStore(prefs));
        // With no stored value, case 26 returns null rather than an empty map.
        assertNull(new ProviderTask(26, holder).invoke());

        // The stored JSON nests the map under values, and its purchase entry is read back as 2.5.
        prefs.edit().putString("key_event_revenue_values", "{\"values\":{\"purchase\":2.5}}").commit();
        KeyEventRevenueMap map = (KeyEventRevenueMap) new ProviderTask(26, holder).invoke();
        assertEquals(2.5, map.getValues().get("purchase"), 0.0);

        // Malformed JSON is not absorbed: the SerializationException reaches the caller of invoke.
        prefs.edit().putString("key_event_revenue_values", "{oops").commit();
        try {
            new ProviderTask(26, holder).invoke();
            fail();
        } catch (SerializationException expected) {
        }
    }

    @Test
    public void http2PingIsWrittenAndAWriteFailureFailsTheConnection() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Case 22 writes one frame to the sink, and the test compares every byte written.
        new ProviderTask(22, new LogWriter(new FrameSink(bytes))).invoke();
        assertArrayEquals(new byte[] {0, 0, 8, 6, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0}, bytes.toByteArray());

        // Every write to this stream throws, so the frame write fails part way through.
        LogWriter broken = new LogWriter(new FrameSink(new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("closed");
            }
        }));
        // The IOException does not escape invoke. The writer records connection code 2 and keeps
        // the exception, and its message is checked.
        new ProviderTask(22, broken).invoke();
        assertEquals(2, broken.connectionCode);
        assertEquals("closed", broken.failure.getMessage());
    }

    @Test
    public void hapticsFindNoHingeSensorWhereThereIsNone() {
        // no hinge-angle sensor (type 36) on this device
        assertEquals(Boolean.FALSE, new ProviderTask(19, new SensorHolder(context)).invoke());
    }

    @Test
    public void iconPackVotingTipIsShownAgain() {
        SharedPreferences prefs = prefs("tips");
        prefs.edit().putBoolean("dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS", true).commit();
        // Case 11 sets the tip's always-hide flag to false. The default of true in getBoolean
        // means a removed key would fail the check too.
        new ProviderTask(11, prefs).invoke();
        assertFalse(prefs.getBoolean("dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS", true));
    }

    @Test
    public void storedStateMatchesOnlyAParsedTargetState() {
        SharedPreferences prefs = prefs("state");
        // Case 5 reads the string stored under key s. No value gives FALSE, JSON with type target
        // gives TRUE, and text that is not JSON gives FALSE rather than an exception.
        StoredStateOwner owner = new StoredStateOwner(new StringSource(prefs, "s"));
        assertEquals(Boolean.FALSE, new ProviderTask(5, owner).invoke());
        prefs.edit().putString("s", "{\"type\":\"target\"}").commit();
        assertEquals(Boolean.TRUE, new ProviderTask(5, owner).invoke());
        prefs.edit().putString("s", "not json").commit();
        assertEquals(Boolean.FALSE, new ProviderTask(5, owner).invoke());
    }
}
