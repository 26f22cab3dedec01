package app.core;

/** The screens of the launcher that the home state tells apart. */
public enum Screen {
    HOME
}
