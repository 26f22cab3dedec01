/*
 * Keeps the system's latest ranking map while the listener is bound and registers itself in
 * NotificationListenerHolder on connect, clearing both again on disconnect.
 */
package dralalio.launcher.notification;

import android.service.notification.NotificationListenerService;

import app.core.NotificationListenerHolder;

/** The launcher's notification listener: it holds the notifications' ranking while connected. */
public final class NotificationListener extends NotificationListenerService {
    /**
     * Volatile so that a reader on another thread sees the latest map; it is null before connect
     * and after disconnect.
     */
    public volatile RankingMap state;

    @Override
    public void onListenerConnected() {
        state = getCurrentRanking();
        NotificationListenerHolder.setInstance(this);
    }

    @Override
    public void onNotificationRankingUpdate(RankingMap rankingMap) {
        state = rankingMap;
    }

    @Override
    public void onListenerDisconnected() {
        state = null;
        NotificationListenerHolder.setInstance(null);
    }
}
