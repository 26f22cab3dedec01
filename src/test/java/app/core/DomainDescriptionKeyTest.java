/*
 * Checks that keys with equal domain, description and tag are equal and hash alike, that a
 * different tag or description breaks equality, and that toString shows only domain and
 * description.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class DomainDescriptionKeyTest {

    @Test
    public void equalOnDomainDescriptionAndTagWithMatchingHash() {
        DomainDescriptionKey key = new DomainDescriptionKey("com.apple.iTunes", "iTunSMPB", "a");
        DomainDescriptionKey same = new DomainDescriptionKey("com.apple.iTunes", "iTunSMPB", "a");

        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertNotEquals(key, new DomainDescriptionKey("com.apple.iTunes", "iTunSMPB", "b"));
        assertNotEquals(key, new DomainDescriptionKey("com.apple.iTunes", "iTunNORM", "a"));
        // Keys differing only in the tag must also hash differently for these values, not merely
        // compare unequal.
        assertNotEquals(key.hashCode(), new DomainDescriptionKey("com.apple.iTunes", "iTunSMPB", "b").hashCode());
        // The tag "a" is left out of the text, even though it takes part in equality.
        assertEquals("----: domain=com.apple.iTunes, description=iTunSMPB", key.toString());
    }
}
