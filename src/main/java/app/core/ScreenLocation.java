package app.core;

/** Where a pop-up's items come from: the home screen favourites or all apps. */
public enum ScreenLocation {
    HOME,
    ALL
}
