/*
 * Checks two values made by the shared provider code. ProviderFactory case 24 gives a
 * CompiledDateFormat that writes and reads yyyy-MM-dd dates. The IconShape serializer writes each
 * shape as its lower-case serial name.
 */
package app.core;

import static app.core.LazySerializerProviderTest.roundTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import dralalio.launcher.icon.IconShape;
import kotlinx.datetime.LocalDate;
import kotlinx.serialization.KSerializer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderFactoryTest {
    @Test
    public void isoDateFormatsAndParsesDatesAndRefusesMalformedInput() {
        CompiledDateFormat format = (CompiledDateFormat) new ProviderFactory(24).invoke();
        assertEquals("2024-03-05", format.format(new LocalDate(2024, 3, 5)));
        assertEquals(new LocalDate(1999, 12, 31), format.parse("1999-12-31"));
        // Month 13 does not exist, so parseOrNull returns null instead of throwing.
        assertNull(format.parseOrNull("2024-13-01"));
    }

    @Test
    public void iconShapesGoByTheirSerialNames() {
        KSerializer serializer = IconShape.Companion.serializer();
        // roundTrip is given the expected JSON text, and the test asserts that the value it
        // returns equals the original constant.
        assertEquals(IconShape.SQUIRCLE, roundTrip(serializer, IconShape.SQUIRCLE, "\"squircle\""));
        assertEquals(IconShape.ROUNDED_SQUARE, roundTrip(serializer, IconShape.ROUNDED_SQUARE, "\"rounded_square\""));
    }
}
