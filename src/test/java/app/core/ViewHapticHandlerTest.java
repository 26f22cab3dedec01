/*
 * Checks how ViewHapticHandler plays a haptic on Robolectric's vibrator, with each test setting
 * the primitives that the device reports. Each test builds a handler from HapticCallbacks, the
 * same vibrator and the thud action. It performs the haptic on a fresh View and idles the main
 * looper before reading what the shadow recorded. With the click primitive supported, the recorded
 * segment is a click with the thud's scale 0.5 and delay 0. With no primitive supported, exactly
 * the predefined double click is played.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.VibrationEffect.Composition;
import android.os.Vibrator;
import android.view.View;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.ShadowVibrator.PrimitiveEffect;

@RunWith(RobolectricTestRunner.class)
public class ViewHapticHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Vibrator vibrator = app.getSystemService(Vibrator.class);
    /**
     * The shadow is where both tests read back what the vibrator was asked to play.
     */
    private final ShadowVibrator shadow = shadowOf(vibrator);
    // A thud, as the app's compositions add it.
    private final Action thud = builder -> {
        ((VibrationBuilder) builder).addPrimitive(0.5f, Composition.PRIMITIVE_THUD, 0);
        return Unit.INSTANCE;
    };

    @Test
    public void playsTheComposedPrimitivesTheDeviceSupports() {
        shadow.setHasVibrator(true);
        shadow.setSupportedPrimitives(List.of(Composition.PRIMITIVE_CLICK));

        new ViewHapticHandler(new HapticCallbacks(vibrator), vibrator, 1, thud).performHaptic(new View(app));
        // The assertions run only after the work posted to the main looper has run, so the shadow
        // holds whatever the handler played.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(new PrimitiveEffect(Composition.PRIMITIVE_CLICK, 0.5f, 0)), shadow.getPrimitiveSegmentsInPrimitiveEffects());
    }

    @Test
    public void fallsBackToTheDoubleClickWhenNoPrimitiveIsSupported() throws Exception {
        shadow.setHasVibrator(true);
        shadow.setSupportedPrimitives(List.of());

        new ViewHapticHandler(new HapticCallbacks(vibrator), vibrator, 2, thud).performHaptic(new View(app));
        shadowOf(Looper.getMainLooper()).idle();

        // The shadow keeps what was played to itself; the predefined double click is all of it.
        Field played = ShadowVibrator.class.getDeclaredField("vibrationEffectSegments");
        // The field is read with get(null), so it is static on the shadow rather than held per
        // vibrator.
        played.setAccessible(true);
        VibrationEffect.Composed doubleClick =
                (VibrationEffect.Composed) VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK);
        // The whole segment lists are compared, so the fallback must play the double click's
        // segments and nothing added before or after them.
        assertEquals(doubleClick.getSegments(), played.get(null));
    }
}
