/*
 * ImmutableSlice views an interleaved key and value array as a list of every second slot. The
 * slice starts at an offset and is limited by a count rather than by the array's length.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class ImmutableSliceTest {
    private final Object[] keysAndValues = {"k0", "v0", "k1", "v1", "k2", "v2"};

    @Test
    public void readsEverySecondSlotFromOffset() {
        // Offset 1 with count 3 reads slots 1, 3 and 5.
        assertEquals(Arrays.asList("v0", "v1", "v2"), new ImmutableSlice(keysAndValues, 1, 3));
        assertEquals(Arrays.asList("k0", "k1"), new ImmutableSlice(keysAndValues, 0, 2));
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void indexPastCountIsRefusedEvenWhenTheArrayHasTheSlot() {
        // slot 0 + 2 * 2 exists, but the slice holds only two entries
        new ImmutableSlice(keysAndValues, 0, 2).get(2);
    }
}
