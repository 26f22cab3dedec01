/*
 * Tests BackStackOp applied through NavigationControllerImpl.navigate. A negative count pops that
 * many entries from the top of the stack, and liveState then holds the new top entry. A count
 * larger than the stack empties it without failing, and liveState becomes null.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationControllerImplTest {
    @Test
    public void backStackOpPopsTheTopEntry() {
        NavigationControllerImpl controller = new NavigationControllerImpl();
        NavigationEntry first = new NavigationEntry(Destination.SETTINGS);
        NavigationEntry second = new NavigationEntry(Destination.THEMES);
        // The static NavigationController.navigate pushes each entry, leaving first below second.
        NavigationController.navigate(controller, first);
        NavigationController.navigate(controller, second);

        // A count of -1 removes only second, so first becomes the top again.
        controller.navigate(new BackStackOp(controller, -1, 0), false);

        assertEquals(1, controller.size());
        assertEquals(first, controller.liveState.getValue());
    }

    @Test
    public void backStackOpKeepsTheLimit() {
        NavigationControllerImpl controller = new NavigationControllerImpl();
        NavigationController.navigate(controller, new NavigationEntry(Destination.SETTINGS));

        // -3 asks for more pops than the single entry; the stack stops at empty.
        controller.navigate(new BackStackOp(controller, -3, 0), false);
        assertEquals(0, controller.size());
        assertNull(controller.liveState.getValue());
    }
}
