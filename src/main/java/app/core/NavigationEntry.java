package app.core;

/** One entry of a screen's navigation stack. */
public class NavigationEntry {
    public final Destination destination;

    public NavigationEntry(Destination destination) {
        this.destination = destination;
    }
}
