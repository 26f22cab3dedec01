/*
 * Checks ThemeShareErrorInfo's value behaviour: instances with the same five fields are equal and
 * hash alike, a difference in the last field alone breaks equality, and toString names every field
 * in declaration order.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ThemeShareErrorInfoTest {
    @Test
    public void equalWhenAllFiveFieldsMatchAndDescribesEveryField() {
        ThemeShareErrorInfo info = new ThemeShareErrorInfo(1, "Too big", "The theme is too big", "Remove the wallpaper", null);
        ThemeShareErrorInfo same = new ThemeShareErrorInfo(1, "Too big", "The theme is too big", "Remove the wallpaper", null);

        assertEquals(info, same);
        assertEquals(info.hashCode(), same.hashCode());
        // Only learnMoreUrl differs here, null against a string.
        assertNotEquals(info, new ThemeShareErrorInfo(1, "Too big", "The theme is too big", "Remove the wallpaper", "https://help.example/share"));
        assertEquals("ThemeShareErrorInfo(iconRes=1, reason=Too big, reasonDescription=The theme is too big, "
                + "fixDescription=Remove the wallpaper, learnMoreUrl=null)", info.toString());
    }
}
