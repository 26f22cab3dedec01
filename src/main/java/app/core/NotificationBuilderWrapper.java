package app.core;

import android.app.Notification;

/** Carries the platform builder to the styles that apply themselves to it. */
public final class NotificationBuilderWrapper {
    public final Notification.Builder builder;

    public NotificationBuilderWrapper(Notification.Builder builder) {
        this.builder = builder;
    }
}
