/*
 * Checks ThemesActivity's theme list two ways: by seeding the stored set of theme names before the
 * activity starts, and by driving its coroutine frame, ThemesActivityContinuation, by hand with a
 * result, as if a suspended load had resumed. Both read the names straight from the list's
 * TextListAdapter.
 */
package dralalio.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.core.TextListAdapter;
import app.core.ThemeStore;
import app.core.ThemesActivityContinuation;

import dralalio.launcher.R;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemesActivityTest {
    @Test
    public void showsTheStoredThemes() {
        // commit() writes synchronously, so the set is in the named preferences file before the
        // activity reads the store.
        RuntimeEnvironment.getApplication().getSharedPreferences("dralalio.launcher_preferences", Context.MODE_PRIVATE)
                .edit().putStringSet(ThemeStore.KEY, Set.of("Sunset", "Forest")).commit();
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Set.of gives no iteration order, so the alphabetical order expected here comes from the
        // screen, not from the input.
        assertEquals(List.of("Forest", "Sunset"), shownItems(activity));
    }

    @Test
    public void resumedFrameHandsItsValueToTheScreen() {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        AtomicReference<Object> outcome = new AtomicReference<>();
        ThemesActivityContinuation frame = new ThemesActivityContinuation(activity, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                outcome.set(result);
            }
        });
        // as if loadThemes had suspended at the store's first list
        frame.label = 1;
        // With label 1 the frame continues past that suspension point, taking the list as the
        // suspended call's result.
        frame.resumeWith(List.of("Ocean"));
        assertEquals(List.of("Ocean"), shownItems(activity));
        // Unit reaching the completion shows the function ran to its end after showing the list.
        assertSame(Unit.INSTANCE, outcome.get());
    }

    private static List<?> shownItems(ThemesActivity activity) {
        RecyclerView list = activity.findViewById(R.id.theme_list);
        return ((TextListAdapter) list.getAdapter()).items;
    }
}
