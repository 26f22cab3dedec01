package dralalio.launcher.notification.batching;

import androidx.appcompat.app.AppCompatActivity;

/** The screen of batched notifications. */
public final class BatchedNotificationsActivity extends AppCompatActivity {
}
