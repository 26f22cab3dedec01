package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the analytics SDK's store: keeps the app instance id (made on first request, until
 * a reset) and the collection switch; it sends nothing anywhere.
 */
public final class AnalyticsTracker {
    public static final Companion Companion = new Companion();

    private final SharedPreferences preferences;
    public volatile boolean collectionEnabled;

    public AnalyticsTracker(Context context) {
        this.preferences = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
    }

    public synchronized String appInstanceId() {
        String id = preferences.getString("app_instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("app_instance_id", id).apply();
        }
        return id;
    }

    // The stand-in keeps no events, so the time of the request changes nothing: the id goes.
    public synchronized void resetAnalyticsData(long requestedAt) {
        preferences.edit().remove("app_instance_id").apply();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
