package app;

// The state of the themes screen when it is closed; closing does not read it.
public final class ThemeState {
}
