package app.core

/**
 * Stores the user's consent for the analytics SDK: the legacy consent sets analytics storage, the
 * modern one ad storage. The sync worker sends both from the settings store.
 */
class AnalyticsStore(@JvmField val analytics: AnalyticsHolder, private val settingsStore: SettingsStore) {
    fun persistConsent(legacy: Boolean, modern: Boolean) {
        settingsStore.store(StorageSettings(
            if (legacy) StorageSettings.GRANTED else StorageSettings.DENIED,
            if (modern) StorageSettings.GRANTED else StorageSettings.DENIED,
        ))
    }
}
