/*
 * Exercises IconShapePreferences over a private preferences file of the Robolectric application.
 * After each write through shapePreference or the reshape preference, the test idles the main
 * looper. That way anything the write posted there has run before the stored value, the observed
 * shape and the listener are checked. An id with no matching IconShape reads as the default and is
 * logged under the ErrorReporter tag.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import dralalio.launcher.icon.IconShape;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IconShapePreferencesTest {
    /**
     * The shape is stored as an int id under this key. The last test plants an unknown id here
     * directly.
     */
    private static final String SHAPE = "dralalio.launcher.key.ICON_SHAPE";

    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("launcher", Context.MODE_PRIVATE);

    @Test
    public void writtenShapeIsStoredAndObserved() {
        IconShapePreferences shapes = new IconShapePreferences(prefs);
        assertEquals(IconShape.DEFAULT, shapes.iconShape.getValue());

        shapes.shapePreference.setValue(IconShape.SQUIRCLE.id);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(IconShape.SQUIRCLE.id, prefs.getInt(SHAPE, -1));
        assertEquals(IconShape.SQUIRCLE, shapes.iconShape.getValue());
    }

    @Test
    public void reshapeFlagDefaultsOnAndTellsTheListenerWhenTurnedOff() {
        IconShapePreferences shapes = new IconShapePreferences(prefs);
        int[] calls = {0};
        // A Kotlin function seen from Java must return Unit. The one-slot array lets the lambda
        // bump a count it cannot reassign.
        shapes.shapeListener = () -> {
            calls[0]++;
            return Unit.INSTANCE;
        };
        assertTrue(shapes.getShouldReshapeNonAdaptiveIcons());

        shapes.reshapePreference.preference.setValue(false);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(shapes.getShouldReshapeNonAdaptiveIcons());
        assertEquals(1, calls[0]);
    }

    @Test
    public void unknownStoredIdIsReportedAndReadsAsDefault() {
        // commit writes synchronously, so the id is in place before the constructor reads it.
        prefs.edit().putInt(SHAPE, 7).commit();

        IconShapePreferences shapes = new IconShapePreferences(prefs);

        assertEquals(IconShape.DEFAULT, shapes.iconShape.getValue());
        assertEquals("Unknown icon shape id: 7", ShadowLog.getLogsForTag("ErrorReporter").get(0).msg);
    }
}
