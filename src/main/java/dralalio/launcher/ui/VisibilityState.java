package dralalio.launcher.ui;

// Whether the first-start screen's negative button shows: either flag set shows it.
public final class VisibilityState {
    public boolean firstFlag;
    public boolean secondFlag;
}
