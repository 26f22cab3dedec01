/*
 * Logs a fixed HTTP/2 stream-listener failure under the tag Http2, at the caller's Log priority.
 */
package app.core;

import android.util.Log;

/** Where the HTTP/2 client logs. */
public final class RuntimePlatform {
    public static final RuntimePlatform instance = new RuntimePlatform();

    public void log(int level) {
        Log.println(level, "Http2", "stream listener failed");
    }
}
