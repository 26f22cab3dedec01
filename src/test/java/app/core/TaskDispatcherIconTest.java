/*
 * Checks that TaskDispatcher kind 1, given a ContextHolder, builds a GradientDrawable whose stroke
 * is one density-independent pixel wide, rounded to whole pixels.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherIconTest {
    @Test
    public void dashedSquircleIsDrawnWithTheW10Stroke() {
        // Wrapping the application in DefaultTheme lets the drawable resolve its theme attributes.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.DefaultTheme);
        float oneDp = context.getResources().getDisplayMetrics().density;

        GradientDrawable drawable = (GradientDrawable) new TaskDispatcher(1, new ContextHolder(context)).invoke();

        // At a density of 1.5, for instance, Math.round gives a 2-pixel stroke.
        assertEquals(Math.round(oneDp), shadowOf(drawable).getStrokeWidth());
    }
}
