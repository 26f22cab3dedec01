package app.core;

/** The receiver of an app state reset; the reset itself goes through SharedStateHolder. */
public final class StateResetRequest {
}
