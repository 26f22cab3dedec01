package app.core;

/** A screen's navigation stack. */
public interface NavigationController {
    /**
     * back: drops the top entry, when it belongs to from (or from is null); true if one was
     * dropped. Otherwise entry goes on top, or is shown again when it is on top already.
     */
    boolean navigate(NavigationEntry entry, boolean back, Destination from);

    // The number of entries on the stack.
    int size();

    // Applies op to the stack; animate says whether the change is shown animated.
    void navigate(BackStackOp op, boolean animate);

    // Kotlin's default-argument bridge: mask bit 1 defaults entry, bit 4 defaults from, to null.
    static boolean navigateWithDefaults(NavigationController controller, NavigationEntry entry, boolean back, Destination from, int mask) {
        return controller.navigate((mask & 1) != 0 ? null : entry, back, (mask & 4) != 0 ? null : from);
    }

    // Opens destination on top of the stack.
    static void navigate(NavigationController controller, Object destination) {
        controller.navigate((NavigationEntry) destination, false, null);
    }
}
