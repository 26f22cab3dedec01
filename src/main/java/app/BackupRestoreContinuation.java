package app;

import android.appwidget.AppWidgetProviderInfo;

import app.core.BaseContinuation;
import dralalio.launcher.backup.widgets.BackupProvider;
import kotlin.coroutines.Continuation;

// Suspension state for BackupProvider.restore.
public final class BackupRestoreContinuation extends BaseContinuation {
    /**
     * Holds restore's locals across suspension so it can continue where it stopped.
     */
    public int appWidgetId;
    public int label;
    public BackupRecord record;
    public AppWidgetProviderInfo widgetInfo;
    public BackupProvider backupProvider;
    public int index;
    public int total;
    public RestoreCursor cursor;
    public RestoreSession session;
    public Object result;
    public final BackupProvider provider;

    public BackupRestoreContinuation(BackupProvider provider, Continuation completion) {
        super(completion);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object restored = BackupProvider.restore(this.provider, null, this);
        // COROUTINE_SUSPENDED and the value (the session or the failure) are passed through unchanged.
        return restored;
    }
}
