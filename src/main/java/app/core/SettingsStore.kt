package app.core

/** The storage consent that the sync worker sends: 1 granted, 2 denied. */
class SettingsStore : Settings2 {
    // Denied until the user's choice is stored (AnalyticsStore.persistConsent).
    @JvmField
    @Volatile
    var settings = StorageSettings(StorageSettings.DENIED, StorageSettings.DENIED)
}

class StorageSettings(@JvmField val analyticsStorage: Int, @JvmField val adStorage: Int) {
    companion object {
        const val GRANTED = 1
        const val DENIED = 2
    }
}
