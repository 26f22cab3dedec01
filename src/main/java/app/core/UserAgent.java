package app.core;

/** The launcher's part of the user agent: its version, as the settings screen shows it. */
public final class UserAgent {
    @Override
    public String toString() {
        return "1.16.15";
    }
}
