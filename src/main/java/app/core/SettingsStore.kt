package app.core

import android.content.SharedPreferences

/**
 * The storage consent that the sync worker sends: 1 granted, 2 denied. The analytics stand-in keeps
 * it in the app's preferences across restarts, as the SDK keeps the consent it is given.
 */
class SettingsStore(private val preferences: SharedPreferences) {
    // Denied until the user's choice is stored (AnalyticsStore.persistConsent).
    @JvmField
    @Volatile
    var settings = StorageSettings(preferences.getInt("analytics_storage", StorageSettings.DENIED),
        preferences.getInt("ad_storage", StorageSettings.DENIED))

    fun store(settings: StorageSettings) {
        this.settings = settings
        preferences.edit().putInt("analytics_storage", settings.analyticsStorage).putInt("ad_storage", settings.adStorage).apply()
    }
}

class StorageSettings(@JvmField val analyticsStorage: Int, @JvmField val adStorage: Int) {
    companion object {
        const val GRANTED = 1
        const val DENIED = 2
    }
}
