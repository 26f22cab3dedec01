package dralalio.launcher.notification.batching;

import android.app.Activity;

/** The screen of batched notifications. */
public class BatchedNotificationsActivity extends Activity {
}
