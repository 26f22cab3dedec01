/*
 * Checks that a PreferenceBuilder keeps its rows in the order they are added, including a row made
 * by PreferenceBuilders.addAndCreate. It also checks that build copies the builder's key, title
 * resource and expandable flag into the PreferenceScreen it returns.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PreferenceBuilderTest {
    /**
     * Collects the key of each item in screen order, so a whole screen can be compared to one
     * list.
     */
    private static List<String> keys(PreferenceScreen screen) {
        List<String> keys = new ArrayList<>();
        for (PreferenceItem item : screen.items) {
            keys.add(item.key);
        }
        return keys;
    }

    @Test
    public void chainedRowsComeInOrderAndTheScreenKeepsItsHeader() {
        PreferenceBuilder root = new PreferenceBuilder(null);
        PreferenceBuilder builder = new PreferenceBuilder(root, "KEY_SCREEN");
        builder.titleRes = 7;
        builder.expandable = false;
        // The expected order A, B, C means addAndCreate adds row A to the builder itself. The row
        // keyed B that it returns appears only once the next line adds it.
        PreferenceItem second = PreferenceBuilders.addAndCreate(builder, new PreferenceItem("A"), "B");
        builder.add(second);
        builder.add(new PreferenceItem("C"));

        PreferenceScreen screen = builder.build();
        // Rows added after build don't change the built screen.
        builder.add(new PreferenceItem("D"));

        assertEquals(List.of("A", "B", "C"), keys(screen));
        assertEquals("KEY_SCREEN", screen.key);
        assertEquals(7, screen.titleRes);
        assertFalse(screen.expandable);
    }
}
