package dralalio.launcher.util.exception;

import android.content.Intent;

/** No activity could be started for an intent. */
public class ActivityLaunchFailedException extends RuntimeException {
    public ActivityLaunchFailedException(Intent intent, Throwable cause) {
        super("Can't start " + intent, cause);
    }
}
