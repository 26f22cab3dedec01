package app.core;

public final class ViewOrdering {
    private ViewOrdering() {
    }

    /** Draws the transition's view above its siblings while it slides. */
    public static void invoke(SlideTransition transition) {
        transition.target.view.bringToFront();
    }
}
