/*
 * Checks that RuntimeVersion.major reads the major number from both "1.x" and plain version
 * strings, that the modern helper is the one chosen on this runtime, and that it opens a private
 * field to reflection.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class AccessibleObjectHelperTest {
    private static final class Holder {
        private final String secret = "open";
    }

    @Test
    public void helperIsPickedByJavaVersionAndOpensMembers() throws Exception {
        // In the "1.x" form the major number is the part after "1.", giving 8.
        assertEquals(8, RuntimeVersion.major("1.8.0_292"));
        assertEquals(17, RuntimeVersion.major("17.0.2"));
        assertEquals(0, RuntimeVersion.major("0"));
        assertTrue(AccessibleObjectHelper.instance instanceof ModernAccessibleObjectHelper);

        Field field = Holder.class.getDeclaredField("secret");
        AccessibleObjectHelper.instance.setAccessible(field);
        // The read succeeds only because setAccessible opened the private field.
        assertEquals("open", field.get(new Holder()));
    }
}
