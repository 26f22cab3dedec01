/*
 * Pairs an AppWidgetManager with one widget id so that later code can push views without keeping
 * the id itself.
 */
package app.core;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

/** Pushes new RemoteViews to one home-screen widget. */
public final class WidgetUpdater {
    public final AppWidgetManager manager;
    public final int widgetId;

    public WidgetUpdater(AppWidgetManager manager, int widgetId) {
        this.manager = manager;
        this.widgetId = widgetId;
    }

    /**
     * Static, taking the updater explicitly; the views replace the widget's whole layout.
     */
    public static void apply(WidgetUpdater updater, RemoteViews views) {
        updater.manager.updateAppWidget(updater.widgetId, views);
    }
}
