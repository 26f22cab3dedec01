package app.core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Asks for notifications to be enabled: opens the system's notification settings of the target app. */
public final class NotificationPrompt {
    public void openSettings(Context context, PromptTarget target) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, target.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
