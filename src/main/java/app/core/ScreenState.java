package app.core;

/** Whether a screen is inactive (stopped); its owner sets it. */
public final class ScreenState {
    public volatile boolean inactive;
}
