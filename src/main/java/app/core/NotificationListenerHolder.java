package app.core;

import dralalio.launcher.notification.NotificationListener;

/** The notification listener while the system has it connected. */
public final class NotificationListenerHolder {
    static volatile NotificationListener instance;

    private NotificationListenerHolder() {}

    public static NotificationListener getInstance() {
        return instance;
    }

    public static void setInstance(NotificationListener listener) {
        instance = listener;
    }
}
