package dralalio.launcher.backup.widgets;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;

import app.BackupRecord;
import app.BackupRestoreContinuation;
import app.RestoreCursor;
import app.RestoreSession;
import app.core.HandOverPoint;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Restores the home screen's widgets from a backup: each backed-up widget whose provider is
 * installed gets a new widget id bound to that provider. Where the launcher may not bind a widget
 * itself, requestBind shows the system's bind screen, and restore waits until its answer (a
 * Boolean) is handed over with offer. restore gives back a Result: the session, or the failure.
 */
public final class BackupProvider extends HandOverPoint {
    public final AppWidgetManager widgetManager;
    public final AppWidgetHost host;
    public final Function1<Intent, Unit> requestBind;

    public BackupProvider(AppWidgetManager widgetManager, AppWidgetHost host, Function1<Intent, Unit> requestBind) {
        this.widgetManager = widgetManager;
        this.host = host;
        this.requestBind = requestBind;
    }

    public static Object restore(BackupProvider provider, RestoreCursor cursor, Continuation cont) {
        BackupRestoreContinuation frame;
        if (cont instanceof BackupRestoreContinuation && (((BackupRestoreContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (BackupRestoreContinuation) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new BackupRestoreContinuation(provider, cont);
        }
        try {
            if (frame.label == 0) {
                frame.backupProvider = provider;
                frame.cursor = cursor;
                frame.session = new RestoreSession();
                frame.total = cursor.records.size();
                frame.index = 0;
            } else {
                ResultKt.throwOnFailure(frame.result);
                provider = frame.backupProvider;
                // the user's answer for the widget that waited
                if (Boolean.TRUE.equals(frame.result)) {
                    frame.session.restored.put(frame.record.appWidgetId, frame.appWidgetId);
                } else {
                    provider.host.deleteAppWidgetId(frame.appWidgetId);
                    frame.session.skipped.add(frame.record);
                }
                frame.index++;
            }
            for (; frame.index < frame.total; frame.index++) {
                BackupRecord record = frame.cursor.records.get(frame.index);
                AppWidgetProviderInfo info = null;
                for (AppWidgetProviderInfo installed : provider.widgetManager.getInstalledProviders()) {
                    if (installed.provider.equals(record.provider)) {
                        info = installed;
                    }
                }
                if (info == null) {
                    // its app is gone
                    frame.session.skipped.add(record);
                    continue;
                }
                int appWidgetId = provider.host.allocateAppWidgetId();
                if (provider.widgetManager.bindAppWidgetIdIfAllowed(appWidgetId, info.provider)) {
                    frame.session.restored.put(record.appWidgetId, appWidgetId);
                    continue;
                }
                frame.record = record;
                frame.widgetInfo = info;
                frame.appWidgetId = appWidgetId;
                frame.label = 1;
                // parked before the screen is shown, so an answer given at once still finds it
                Object suspended = provider.await(frame);
                provider.requestBind.invoke(new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.provider));
                return suspended;
            }
            return frame.session;
        } catch (Exception failure) {
            return ResultKt.createFailure(failure);
        }
    }
}
