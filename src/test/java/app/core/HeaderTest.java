/*
 * Checks Header's two stored fields and its signature bytes. Reading a field whose store has no
 * payload throws IllegalStateException, and the store's toString says so. Once a payload is
 * written straight into each store, the getters return those values and toString shows them.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class HeaderTest {
    @Test
    public void reportsItsStoredFieldsAndRefusesUnsetOnes() {
        Header header = new Header(0, null);

        IllegalStateException unset = assertThrows(IllegalStateException.class, header::getShaLength);
        assertEquals("Property shaLength should be initialized before get.", unset.getMessage());
        assertEquals("NotNullProperty(value not initialized yet)", header.numberOfEntriesStore.toString());

        header.shaLengthStore.payload = 32;
        header.numberOfEntriesStore.payload = 7;
        assertEquals(32, header.getShaLength());
        assertEquals(7L, header.getNumberOfEntries());
        assertEquals("NotNullProperty(value=7)", header.numberOfEntriesStore.toString());
        assertEquals("NLAC", new String(Header.signature, StandardCharsets.US_ASCII));
    }
}
