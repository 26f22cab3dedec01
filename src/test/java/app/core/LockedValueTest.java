/*
 * Tests that LockedValue's equals and hashCode depend only on the wrapped value, ignoring isLocked
 * and isSet, and that a LockedValue never equals the bare value it wraps.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class LockedValueTest {

    @Test
    public void equalityFollowsTheValueAlone() {
        LockedValue value = new LockedValue("listener");
        LockedValue locked = new LockedValue("listener");
        locked.isLocked = true;
        locked.isSet = true;

        assertEquals(value, locked);
        assertEquals(value.hashCode(), locked.hashCode());
        assertNotEquals(value, new LockedValue("other"));
        assertNotEquals(value, "listener");
    }
}
