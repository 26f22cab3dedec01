/*
 * Checks VibrationBuilder, which adds primitives to a Composition while a set lists the primitives
 * the device supports. A supported primitive is added as given, PRIMITIVE_THUD falls back to
 * PRIMITIVE_CLICK when only the click is supported, and an unsupported primitive with no fallback
 * sets valid to false.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.VibrationEffect;
import android.os.VibrationEffect.Composition;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VibrationBuilderTest {

    @Test
    public void addsAllowedPrimitivesInTheCompositionsArgumentOrder() {
        // The set plays the part of the device's supported primitives.
        VibrationBuilder builder = new VibrationBuilder(VibrationEffect.startComposition(),
                Set.of(Composition.PRIMITIVE_SLOW_RISE, Composition.PRIMITIVE_SPIN));
        // The builder takes the scale first and the primitive second, while
        // Composition.addPrimitive takes the primitive first.
        builder.addPrimitive(0.2f, Composition.PRIMITIVE_SLOW_RISE, 0);
        builder.addPrimitive(0.1f, Composition.PRIMITIVE_SPIN, 500);

        VibrationEffect expected = VibrationEffect.startComposition()
                .addPrimitive(Composition.PRIMITIVE_SLOW_RISE, 0.2f, 0)
                .addPrimitive(Composition.PRIMITIVE_SPIN, 0.1f, 500)
                .compose();
        // Composed effects compare by their primitives, so the same primitives, scales and delays
        // in the same order give equal effects.
        assertEquals(expected, builder.composition.compose());
        assertTrue(builder.valid);
    }

    @Test
    public void thudFallsBackToClick() {
        VibrationBuilder builder = new VibrationBuilder(VibrationEffect.startComposition(),
                Set.of(Composition.PRIMITIVE_CLICK));
        // Thud is not in the set, so click is added with the same scale and delay.
        builder.addPrimitive(0.2f, Composition.PRIMITIVE_THUD, 10);

        VibrationEffect expected = VibrationEffect.startComposition()
                .addPrimitive(Composition.PRIMITIVE_CLICK, 0.2f, 10)
                .compose();
        assertEquals(expected, builder.composition.compose());
        assertTrue(builder.valid);
    }

    @Test
    public void unsupportedPrimitiveWithoutFallbackClearsValid() {
        VibrationBuilder builder = new VibrationBuilder(VibrationEffect.startComposition(),
                Set.of(Composition.PRIMITIVE_CLICK));
        builder.addPrimitive(0.25f, Composition.PRIMITIVE_LOW_TICK, 0);
        // Low tick is unsupported and has no fallback, so the builder is marked invalid.
        assertFalse(builder.valid);
    }
}
