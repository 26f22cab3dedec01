package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** When notifications don't arrive: option 0 opens the battery optimisation list, 1 the app's own settings (autostart). */
public final class NotificationFixer {
    public void fix(Context context, int option) {
        Intent intent = option == 0
                ? new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
