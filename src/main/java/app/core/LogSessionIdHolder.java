package app.core;

import android.media.metrics.LogSessionId;

/** The media metrics session of a player (API 31+); none until a session is given. */
public final class LogSessionIdHolder {
    public LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
}
