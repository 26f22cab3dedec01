/*
 * Checks serializers and a descriptor against kotlinx.serialization's default Json. roundTrip,
 * also used by LazyValueFactoryTest, asserts the exact encoded text and returns the decoded value
 * for the caller to compare. LazySerializerProvider is built with a number, and invoke yields the
 * object for it. With 5 that is a serializer for a map of event parameters, and with 17 a
 * descriptor.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazySerializerProviderTest {
    /**
     * A raw KSerializer lets one helper serve any type. Because the text must match exactly, key
     * order and number formatting count.
     */
    static Object roundTrip(KSerializer serializer, Object value, String json) {
        assertEquals(json, Json.Default.encodeToString(serializer, value));
        return Json.Default.decodeFromString(serializer, json);
    }

    @Test
    public void iconPackShapesGoByTheirSerialNames() {
        KSerializer serializer = IconPackShape.Companion.serializer();
        // The constants encode as their lower-case serial names, not as CIRCLE or ROUNDED_SQUARE.
        assertEquals(IconPackShape.CIRCLE, roundTrip(serializer, IconPackShape.CIRCLE, "\"circle\""));
        assertEquals(IconPackShape.ROUNDED_SQUARE, roundTrip(serializer, IconPackShape.ROUNDED_SQUARE, "\"rounded_square\""));
    }

    @Test
    public void eventParametersKeepStringAndNumberValues() {
        Map<String, Object> params = new LinkedHashMap<>();
        // JsonPrimitive wraps each value, so 3 stays a number and "x" a string through the round
        // trip.
        params.put("count", JsonElementKt.JsonPrimitive(3));
        params.put("name", JsonElementKt.JsonPrimitive("x"));
        KSerializer serializer = (KSerializer) new LazySerializerProvider(5).invoke();
        assertEquals(params, roundTrip(serializer, params, "{\"count\":3,\"name\":\"x\"}"));
    }

    @Test
    public void timeBasedUnitDescriptorHasItsNanoseconds() {
        SerialDescriptor descriptor = (SerialDescriptor) new LazySerializerProvider(17).invoke();
        assertEquals("kotlinx.datetime.TimeBased", descriptor.getSerialName());
        assertEquals(1, descriptor.getElementsCount());
        assertEquals("nanoseconds", descriptor.getElementName(0));
    }
}
