package app;

import android.content.ComponentName;

/** A widget as the backup keeps it: its id on the backed-up home screen and its provider. */
public final class BackupRecord {
    public final int appWidgetId;
    public final ComponentName provider;

    public BackupRecord(int appWidgetId, ComponentName provider) {
        this.appWidgetId = appWidgetId;
        this.provider = provider;
    }
}
