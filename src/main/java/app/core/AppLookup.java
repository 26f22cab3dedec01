package app.core;

/** The app lookup, made anew for each request by the module of SwitchTask 17. */
public final class AppLookup {
}
