package app.core;

/** What the settings screens know of the user's session: the terms version in force. */
public final class SessionInfo {
    public final Version version;

    public SessionInfo(Version version) {
        this.version = version;
    }
}
