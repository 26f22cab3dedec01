package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** ViewActionLambda's click handlers: a launcher item's intent, and the icon-size slider. */
@RunWith(RobolectricTestRunner.class)
public class ViewActionLambdaTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ColorItem item(Intent intent) {
        LifecycleOwner owner = new LifecycleOwner() {
            private final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);

            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
        return new ColorItem(new ItemInfo(null), new ColorValue(2, 16), "Music", new ItemExtras(), new ItemOptions(), 2,
                new Scheduler2(app, null, null, owner), new ComponentName("pkg", "pkg.Music")) {
            @Override
            protected Intent makeUsageStatsIntent() {
                return intent;
            }
        };
    }

    @Test
    public void anItemsIntentIsStartedAndAnItemWithoutOneShowsTheErrorToast() {
        Intent usage = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/usage"));
        new ViewActionLambda(2, item(usage)).invoke(null, new View(app));
        assertEquals(usage.getData(), shadowOf(app).getNextStartedActivity().getData());

        new ViewActionLambda(2, item(null)).invoke(null, new View(app));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(dralalio.launcher.R.string.error_unknown), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theIconSizeSliderStoresEachSizeAndLogsOnce() {
        SharedPreferences prefs = app.getSharedPreferences("slider", Context.MODE_PRIVATE);
        PrefsTarget slider = new PrefsTarget(prefs);
        ViewActionLambda onChange = new ViewActionLambda(19, slider);

        onChange.invoke(null, 80);
        assertEquals(80, prefs.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 0));
        onChange.invoke(null, 120);
        assertEquals(120, prefs.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 0));
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").stream()
                .filter(log -> log.msg.equals("icon_size_changed")).count());
    }
}
