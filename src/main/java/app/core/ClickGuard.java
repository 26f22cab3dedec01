package app.core;

/** Lets the first click through and ignores any later one, so an action can't run twice. */
public final class ClickGuard {
    public boolean clicked;

    public boolean enter() {
        if (clicked) {
            return false;
        }
        clicked = true;
        return true;
    }
}
