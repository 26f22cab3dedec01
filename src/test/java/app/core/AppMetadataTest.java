/*
 * Checks AppMetadata's change flag, its defensive list copy, its index overflow handling and its
 * constructor preconditions. The record helper builds a measurement context whose state is already
 * marked ready. Overflow warnings are read back from Robolectric's ShadowLog under the logger's
 * tag.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppMetadataTest {
    /**
     * The state has to be ready, otherwise the constructor throws, as the last test shows.
     */
    private static AppMetadata record() {
        MeasurementState state = new MeasurementState();
        state.ready = true;
        return new AppMetadata(new MeasurementContext(state, new MeasurementLogs()), "app");
    }

    @Test
    public void changedRisesOnlyOnARealDifferenceAndStays() {
        AppMetadata app = record();
        // Setting a null name and an empty app id counts as no change, and the empty id reads back
        // as null.
        app.setAppName(null);
        app.setGoogleAppId("");
        assertFalse(app.isChanged());
        assertNull(app.getGoogleAppId());

        app.setAppName("Clock");
        // Setting the same name a second time does not reset the flag once a real change has
        // raised it.
        app.setAppName("Clock");
        assertTrue(app.isChanged());

        List events = new ArrayList();
        events.add("open");
        app.setEventList(events);
        // The list is changed after it was handed over, yet the record still holds one event, so
        // the setter keeps its own copy.
        events.add("close");
        assertEquals(1, app.eventList.size());
    }

    @Test
    public void advanceIndicesWrapsPastIntRangeAndWarns() {
        AppMetadata app = record();
        // Both values sit just below Integer.MAX_VALUE (2147483647), so one call overflows both.
        app.setBundleIndex(2147483640L);
        app.setDeliveryIndex(2147483647L);

        app.advanceIndices(10);

        // The expected values show the bundle index moving by the argument and the delivery index
        // by one: 9 then 11 for bundles, 0 then 1 for deliveries. Each overflow logs its own
        // warning, the bundle warning first.
        assertEquals(9, app.bundleIndex);
        assertEquals(0, app.deliveryIndex);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(MeasurementLogger.TAG);
        assertEquals("Bundle index overflow. appId: 'app'", logs.get(0).msg);
        assertEquals("Delivery index overflow. appId: 'app'", logs.get(1).msg);

        app.advanceIndices(2);
        assertEquals(11, app.bundleIndex);
        assertEquals(1, app.deliveryIndex);
    }

    @Test
    public void refusesANegativeBundleIndexAndAStateNotReady() {
        assertThrows(IllegalArgumentException.class, () -> record().setBundleIndex(-1));
        MeasurementContext notReady = new MeasurementContext(new MeasurementState(), new MeasurementLogs());
        assertThrows(IllegalStateException.class, () -> new AppMetadata(notReady, "app"));
    }
}
