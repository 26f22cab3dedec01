package app.core;

/** The screen that opens details dialogs: its state, where dialogs open, and its navigation. */
public final class DetailsDialogHost {
    public final ScreenState state;
    public final DialogAnchor anchor;
    public final NavigationController navigation;

    public DetailsDialogHost(ScreenState state, DialogAnchor anchor, NavigationController navigation) {
        this.state = state;
        this.anchor = anchor;
        this.navigation = navigation;
    }
}
