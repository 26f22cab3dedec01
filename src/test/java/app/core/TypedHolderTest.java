/*
 * Exercises TypedHolder, whose constructors each pick a different behaviour: sign-in account
 * storage, a cascading menu's hover delay, a status-bar guard for insets, emoji metadata loading,
 * a composite element walk and a chained service fetch. Each test builds the holder with the
 * payload that behaviour reads, such as a HandlerHolder, SnackbarState or ServiceHolder, and
 * checks only that behaviour. Tests that post to the main looper inspect or idle Robolectric's
 * paused looper before asserting.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ViewUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import dralalio.launcher.ui.HomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
    /**
     * The application context, shared by the tests that need no activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // Sign-in account storage
    @Test
    public void storedAccountWithBadOptionsStillLoadsAndClearingEmptiesTheStore() {
        PrefStore store = PrefStore.open(context);
        // The options entry is keyed by the account name through PrefStore.key and holds text that
        // is not JSON.
        store.prefs.edit().putString("defaultGoogleSignInAccount", "me")
                .putString(PrefStore.key("googleSignInOptions", "me"), "{not json").commit();

        TypedHolder holder = new TypedHolder(context, 0);
        // Clearing must not stop at the unparsable options entry.
        holder.clearStorage();

        assertTrue(store.prefs.getAll().isEmpty());
        // getInstance returns one shared holder for the same context.
        assertSame(TypedHolder.getInstance(context), TypedHolder.getInstance(context));
    }

    // Cascading menu: a hovered item's sub-menu opens 200 ms later unless the pointer leaves first
    @Test
    public void hoverSchedulesTheSubMenuAndLeavingCancelsIt() {
        Looper main = Looper.getMainLooper();
        // The menus' handler runs on the main looper, so the looper's shadow shows what hover
        // scheduled.
        HandlerHolder menus = new HandlerHolder(new Handler(main));
        MenuBuilder first = new MenuBuilder(context);
        MenuItem item = first.add("Item");
        TypedHolder hover = new TypedHolder(0, menus);

        hover.onItemHoverEnter(first, item);
        // With the queue empty, hover schedules nothing; Duration.ZERO means no task is pending.
        assertEquals(Duration.ZERO, shadowOf(main).getNextScheduledTaskTime());

        menus.queue.add(new QueueEntry(first));
        // With two entries queued, the first holding the hovered menu, hover posts a delayed task.
        menus.queue.add(new QueueEntry(new MenuBuilder(context)));
        hover.onItemHoverEnter(first, item);
        // A positive scheduled time is the delayed sub-menu opening.
        assertTrue(shadowOf(main).getLastScheduledTaskTime().toMillis() > 0);

        hover.onItemHoverExit(first, item);
        // Leaving the item removes the pending task, so nothing is scheduled any more.
        assertEquals(Duration.ZERO, shadowOf(main).getNextScheduledTaskTime());
    }

    // Status bar guard: the anchor moves below the status bar and a guard view fills the gap
    @Test
    public void statusGuardTakesTheTopInset() {
        // A visible activity gives the views a window that insets can come from.
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        FrameLayout parent = new FrameLayout(activity);
        View anchor = new View(activity);
        parent.addView(anchor, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(parent);
        // Content laid out under the status bar, as the app's edge-to-edge windows are
        ViewUtils.makeOptionalFitsSystemWindows(parent);
        // These flags lay the content out as if the status bar were hidden, so the full top inset
        // is left for the guard.
        parent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Idling applies the pending layout before the guard is built.
        shadowOf(Looper.getMainLooper()).idle();
        TypedHolder guard = new TypedHolder(0, new SnackbarState(activity, parent, anchor, false));
        // A 50-pixel top system-window inset and none on the other sides.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 50, 0, 0)).build();

        // Called directly, the listener handles these insets as if the window had dispatched them.
        WindowInsetsCompat out = guard.onApplyWindowInsets(parent, insets);

        assertEquals(50, ((ViewGroup.MarginLayoutParams) anchor.getLayoutParams()).topMargin);
        View statusGuard = ((SnackbarState) guard.payload).statusGuard;
        assertEquals(View.VISIBLE, statusGuard.getVisibility());
        assertEquals(50, statusGuard.getLayoutParams().height);
        // The returned insets have a zero top, since the guard took it.
        assertEquals(0, out.getSystemWindowInsetTop());
    }

    // Emoji metadata loading: without a font provider the callback hears of the failure
    @Test
    public void emojiLoadFailsWithoutAFontProvider() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // The callback may run on another thread, so it only stores the error and counts the latch
        // down.
        new TypedHolder(context, 15).load(new EmojiCompat.MetadataRepoLoaderCallback() {
            @Override
            public void onLoaded(MetadataRepo repo) {
                done.countDown();
            }

            @Override
            public void onFailed(Throwable error) {
                failure.set(error);
                done.countDown();
            }
        });

        // Ten seconds bounds the wait, so a missing callback fails the test instead of hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // With no font provider found, loading reports this message to onFailed.
        assertEquals("EmojiCompat font provider not available on this device.", failure.get().getMessage());
    }

    private static Element element(boolean enabled) {
        // An Element is asked only whether it is enabled; this lambda fixes the answer.
        return () -> enabled;
    }

    // Composite: an enabled first element is left out of the walk
    @Test
    public void walkSkipsAnEnabledFirstElement() {
        Element first = element(true);
        Element second = element(false);
        // Wrapped in an ArrayList so the holder gets a mutable list rather than the immutable
        // List.of.
        TypedHolder composite = new TypedHolder(0, new ArrayList<>(List.of(first, second)));

        List<Element> walked = new ArrayList<>();
        composite.iterator().forEachRemaining(walked::add);

        // Only the disabled second element is walked.
        assertEquals(List.of(second), walked);
        // Two elements, so the composite is not a single enabled element.
        assertFalse(composite.isSingleEnabled());
        assertTrue(new TypedHolder(0, new ArrayList<>(List.of(first))).isSingleEnabled());
    }

    // Chained fetch: no operation gives an empty result; otherwise both the service and its request must finish
    @Test
    public void mappingWaitsForTheServiceRequest() {
        Task request = new Task();
        // The service's call ignores its arguments and returns the request task, which the test
        // completes by hand.
        Service service = new Service((body, config) -> request, null);
        TypedHolder mapper = new TypedHolder(new ServiceHolder(service), "fetch");

        // With a null operation the mapped task already holds a null result.
        assertNull(mapper.mapResult(null).getResult());

        Task mapped = mapper.mapResult(new ResultOperation());
        // The mapped task stays open while the request task is incomplete.
        assertFalse(mapped.isComplete());
        request.setResult("answer");
        // Completing the request lets the mapped task succeed.
        assertTrue(mapped.isSuccessful());
    }
}
