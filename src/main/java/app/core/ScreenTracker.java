package app.core;

/** Which launcher screen is showing. */
public final class ScreenTracker {
    public Screen currentScreen = Screen.HOME;

    public Screen getCurrentScreen() {
        return currentScreen;
    }
}
