package app;

import android.appwidget.AppWidgetProviderInfo;

import app.core.HW8rcDuKL3kW;
import app.core.dQU1exLewvRLbn3kq;
import app.core.jEOH7kU8ZXiUFgv;
import dralalio.launcher.backup.widgets.BackupProvider;

// Suspension state for BackupProvider.restore.
public final class BackupRestoreContinuation extends dQU1exLewvRLbn3kq {
    /**
     * Holds restore's locals across suspension so it can continue where it stopped.
     */
    public int appWidgetId;
    public int label;
    public BackupRecord record;
    public AppWidgetProviderInfo widgetList;
    public BackupProvider backupProvider;
    public int index;
    public int total;
    public RestoreCursor cursor;
    public RestoreSession session;
    public Object result;
    public final BackupProvider provider;

    public BackupRestoreContinuation(BackupProvider provider, dQU1exLewvRLbn3kq completion) {
        super(completion);
        this.provider = provider;
    }

    @Override
    public final Object gGtAKkNqab4EpMjJsAtAuD(Object result) {
        this.result = result;
        // Marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object restored = BackupProvider.restore(this.provider, null, this);
        // COROUTINE_SUSPENDED is passed through unchanged; any other result is wrapped.
        return restored == HW8rcDuKL3kW.COROUTINE_SUSPENDED ? restored : new jEOH7kU8ZXiUFgv(restored);
    }
}
