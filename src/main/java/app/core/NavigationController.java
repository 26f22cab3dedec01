package app.core;

/** Moves a screen to a destination. */
public interface NavigationController {
    void navigate(Object destination);

    static void navigate(NavigationController controller, Object destination) {
        controller.navigate(destination);
    }
}
