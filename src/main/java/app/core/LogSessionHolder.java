/*
 * Pairs a text tag with a media-metrics log session identifier holder, created only on Android 12
 * (API level S) or later and left null below it.
 */
package app.core;

import android.media.metrics.LogSessionId;
import android.os.Build;

public final class LogSessionHolder {
    public static final LogSessionHolder PRELOAD;
    public final LogSessionIdHolder sessionIdHolder;
    public final String tag;

    static {
        new LogSessionHolder("");
        PRELOAD = new LogSessionHolder("preload");
    }

    public LogSessionHolder(String tag) {
        this.tag = tag;
        this.sessionIdHolder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new LogSessionIdHolder() : null;
    }

    /**
     * Requires API level S or later: below it the holder is null and getClass() throws
     * NullPointerException. Synchronized on this instance.
     */
    public final synchronized LogSessionId getLogSessionId() {
        LogSessionIdHolder sessionIdHolder;
        sessionIdHolder = this.sessionIdHolder;
        sessionIdHolder.getClass();
        return sessionIdHolder.logSessionId;
    }
}
