/*
 * Binds the dismissed version to an int preference under a fixed key, with 0 as its default.
 */
package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/** The optional-update tip: remembers the app version whose tip the user dismissed. */
public final class UpdateTip {
    /**
     * This Kotlin property reference describes dismissedVersion as a read-write int property for
     * its delegate.
     */
    public static final KProperty[] properties = {
            new MutablePropertyReference1Impl(UpdateTip.class, "dismissedVersion", "getDismissedVersion()I", 0)};

    public final PreferenceProperty dismissedVersion;

    public UpdateTip(SharedPreferences preferences) {
        this.dismissedVersion = new StoredPreference(preferences, "dralalio.launcher.key.OPTIONAL_UPDATE_TIP_DISMISSED_VERSION", 0);
    }
}
