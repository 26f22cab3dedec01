/*
 * Covers three uses of TaggedWrapper. The first is an update tip that shows until dismissed and
 * whose button asks the update service for an update. The second is a preference listener that
 * reworks the theme when dark text mode changes. The third is a playlist filter that keeps marked
 * samples and shifts later chunks. Each wrapper is built from a selector and collaborators and
 * checked through its calls, the main looper, the log or the returned playlist.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import dralalio.launcher.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaggedWrapperTest {
    @Test
    public void theUpdatePromptShowsUntilDismissedAndItsButtonAsksTheStore() {
        Context context = RuntimeEnvironment.getApplication();
        // Dismissal is kept in these preferences, which is how shouldShowTip can later answer
        // false.
        UpdateTip tip = new UpdateTip(context.getSharedPreferences("update", Context.MODE_PRIVATE));
        UpdateService store = new UpdateService(new UpdateConnection(new Handler(Looper.getMainLooper())));
        // Wrapper 9 talks to the update service for this package, and the prompt wrapper reaches
        // it through UpdateHost.
        TaggedWrapper update = new TaggedWrapper(9, store, new UpdateInfo(context.getPackageName()));
        TaggedWrapper prompt = new TaggedWrapper(10, tip, new UpdateHost(update));
        assertTrue(prompt.shouldShowTip(PromptType.NEW_UPDATE_AVAILABLE));

        Dialog dialog = prompt.createTipMessage(PromptType.NEW_UPDATE_AVAILABLE, new RequirementHost(new TermsDialog(context)));
        assertEquals(R.string.launcher_update_available, dialog.messageRes);
        assertEquals(R.string.launcher_update_available_button, dialog.buttonRes);
        dialog.onButton.invoke();
        // The connection works through a main-looper handler, so the looper must be idled before
        // the log line appears.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(log -> log.msg.equals("AppUpdateService : requestUpdate(" + context.getPackageName() + ")")));

        // dismissed for this version, it shows no more
        assertEquals(Boolean.TRUE, dialog.onDismiss.invoke(new DismissEvent()));
        assertFalse(prompt.shouldShowTip(PromptType.NEW_UPDATE_AVAILABLE));
    }

    @Test
    public void aDarkTextModeChangeWorksTheThemeOutAgain() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("dark", Context.MODE_PRIVATE);
        int[] reworked = {0};
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        // Building the wrapper registers the listener, and idling the looper must not count as a
        // change, so the counter stays 0.
        new TaggedWrapper(() -> reworked[0]++, new ThemeStore(preferences), scope, preferences);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, reworked[0]);

        // commit writes at once, and the rework only runs once the main looper is idled.
        preferences.edit().putBoolean("dralalio.launcher.key.DARK_TEXT_MODE", true).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reworked[0]);
        // Cancels the scope so the listener's coroutine does not outlive the test.
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void thePlaylistFilterKeepsTheMarkedSamplesAndShiftsTheChunksAfterADroppedOne() throws Exception {
        Item kept = new Item(0, "kept", 0);
        List chunks = Arrays.asList(
                new Chunk(0, 0, List.of(new Track(1, 1000, List.of(new Item(0, "a", 0)), null, 0, true)), 0),
                new Chunk(1, 5_000_000, List.of(new Track(2, 1000, List.of(new Item(0, "b", 0), kept), null, 0, true)), 0));
        Playlist playlist = new Playlist("intro", 8_000_000, List.of(), List.of(), null, 0, null, 0, null, null, 0, 0, chunks);
        // With this marker the first chunk is dropped and only kept survives in the second. The
        // 8,000,000 duration loses the 5,000,000 offset, leaving 3,000,000, and the remaining
        // chunk moves from 5,000,000 to 0.
        TaggedWrapper filter = new TaggedWrapper(4, (InnerSource) (uri, options) -> playlist, List.of(new StreamMarker(1, 0, 1)));

        // The inner source returns the fixed playlist whatever uri and options are given, and the
        // wrapper filters that result.
        Playlist filtered = (Playlist) filter.loadPlaylist(Uri.EMPTY, new LoadOptions());
        assertEquals(3_000_000, filtered.durationUs);
        assertEquals(1, filtered.chunks.size());
        Chunk chunk = filtered.getChunk(0);
        assertEquals(0, chunk.startTimeUs);
        assertEquals(Collections.singletonList(kept), ((Track) chunk.segments.get(0)).samples);
    }
}
