package app.core

import android.content.SharedPreferences
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Manages the user's choice on analytics and error reports and applies it to Firebase Analytics,
 * the analytics scheduler and the stored consent.
 */
class AnalyticsConsentManager(
    val preferences: SharedPreferences,
    private val coroutineScope: CoroutineScope,
    private val crashReportSettings: CrashReportSettings,
    private val consentState: ConsentState,
    private val analyticsStore: AnalyticsStore,
    private val scheduler: AnalyticsScheduler,
    private val gdprConsent: GdprConsentRepository,
    private val endUserSession: EndUserSession,
    private val dialogCallback: DialogCallback,
) : AnalyticsConsent {

    /**
     * Starts as an already completed job, so waiting on it before any update returns at once.
     */
    private var pendingEvent: Job = CompletableDeferred(Unit)

    /**
     * Whether the user has enabled analytics and error reports.
     * A change of the stored value updates Firebase Analytics.
     */
    var areErrorAndInteractionReportsEnabledByUser: Boolean by ObservableEntry(
        preferences.booleanPreference("dralalio.launcher.key.ANALYTICS", false)
    ) { updateFirebaseAnalytics(it) }

    /**
     * Whether analytics were disabled by the legacy migration.
     */
    private var areAnalyticsDisabledByLegacyMigration: Boolean by preferences.booleanPreference(
        "dralalio.launcher.key.ANALYTICS_DISABLED_VIA_LEGACY_MIGRATION",
        false
    )

    /**
     * Stores the new state. Firebase Analytics is updated explicitly only when the stored value
     * does not change, since a change already triggers the update.
     *
     * @param enabled New state for analytics and error reports
     */
    fun setAnalyticsEnabled(enabled: Boolean) {
        if (enabled) {
            // The old value must be read before the write. The write fires the change callback
            // only when the value differs, and this check makes Firebase Analytics update exactly
            // once.
            val wasEnabled = areErrorAndInteractionReportsEnabledByUser

            areErrorAndInteractionReportsEnabledByUser = true

            if (wasEnabled) {
                updateFirebaseAnalytics(true)
            }
        } else {
            // In V2 the store, Firebase collection and scheduler are switched off here, before the
            // write launches the coroutine. That coroutine then repeats persistConsent and
            // onAnalyticsDisabled. V1 needs nothing here because its update runs synchronously.
            when (endUserSession.mode) {
                Version.V1 -> Unit
                Version.V2 -> {
                    analyticsStore.persistConsent(legacy = false, modern = false)
                    analyticsStore.analytics.setAnalyticsCollectionEnabled(false)
                    scheduler.onAnalyticsDisabled()
                }
            }

            val wasEnabled = areErrorAndInteractionReportsEnabledByUser

            areErrorAndInteractionReportsEnabledByUser = false

            if (!wasEnabled) {
                updateFirebaseAnalytics(false)
            }
        }
    }

    /**
     * Applies the analytics toggle. Firebase Analytics is updated explicitly only when the stored
     * value does not change. Turning it off while it was already off also marks analytics as
     * disabled by the legacy migration.
     *
     * @param enabled The new enabled state to apply
     */
    fun applyAnalyticsToggle(enabled: Boolean) {
        // Of the four cases, only unchanged values need an explicit update. Off to off also sets
        // the legacy migration flag, which the enable path clears again.
        if (areErrorAndInteractionReportsEnabledByUser) {
            if (enabled) {
                areErrorAndInteractionReportsEnabledByUser = true
                updateFirebaseAnalytics(true)
            } else {
                areErrorAndInteractionReportsEnabledByUser = false
            }
        } else {
            if (enabled) {
                areErrorAndInteractionReportsEnabledByUser = true
            } else {
                areErrorAndInteractionReportsEnabledByUser = false
                updateFirebaseAnalytics(false)
                areAnalyticsDisabledByLegacyMigration = true
            }
        }
    }

    /**
     * Enables or disables Firebase Analytics and the scheduled analytics work in V1 mode;
     * in V2 mode applies the state to the stored consent in a coroutine.
     */
    private fun updateFirebaseAnalytics(enabled: Boolean) {
        when (endUserSession.mode) {
            Version.V1 -> {
                if (enabled) {
                    dialogCallback.update(null)
                    analyticsStore.analytics.setAnalyticsCollectionEnabled(true)
                    scheduler.onAnalyticsEnabled()
                } else {
                    // Collection is turned off before the data reset, so nothing collected in
                    // between survives the reset.
                    analyticsStore.analytics.setAnalyticsCollectionEnabled(false)
                    analyticsStore.analytics.resetAnalyticsData()
                    scheduler.onAnalyticsDisabled()
                    dialogCallback.update(null)
                }

                // The V1 work has already finished, so a completed job stands in for it.
                pendingEvent = CompletableDeferred(Unit)
            }
            Version.V2 -> {
                // Only the latest launch is kept. Earlier jobs are not cancelled and may still be
                // running.
                pendingEvent = coroutineScope.launch {
                    applyAnalyticsEnabled(enabled)
                }
            }
        }
    }

    /**
     * Checks if analytics are enabled: the user has enabled them, the modern analytics consent
     * allows them where the consent mode requires it (outside V1), and crash reports are not
     * disabled.
     */
    fun isAnalyticsEnabled(): Boolean {
        // Outside Version.V1, GDPR consent counts only when the consent mode supports analytics.
        // For example, user enabled, analytics supported, modern analytics off: the result is
        // false.
        return areErrorAndInteractionReportsEnabledByUser &&
            (endUserSession.mode == Version.V1 ||
                    !consentState.mode.isAnalyticsSupported ||
                    gdprConsent.serverNotifiedAboutGdprConsentGranted) &&
            !crashReportSettings.areCrashReportsDisabledByObscure
    }

    /**
     * Applies the user's choice to the scheduler, the analytics store and the GDPR consent.
     *
     * @param enabled Whether to enable analytics and crash collection.
     */
    private suspend fun applyAnalyticsEnabled(enabled: Boolean) {
        if (enabled) {
            dialogCallback.update(null)

            scheduler.onAnalyticsEnabled()

            // Legacy consent is always granted here, while modern consent follows the mode's
            // opt-in.
            analyticsStore.persistConsent(
                legacy = true,
                modern = consentState.mode.isUserOptedIn
            )
            analyticsStore.analytics.setAnalyticsCollectionEnabled(true)

            // The check skips a preference write when the flag is already clear.
            if (areAnalyticsDisabledByLegacyMigration) {
                areAnalyticsDisabledByLegacyMigration = false
            }

            gdprConsent.persistConsent(
                consentGiven = true,
                isGdprUser = when (consentState.mode) {
                    ConsentMode.V1, ConsentMode.V3 -> true
                    ConsentMode.V2 -> false
                }
            )
        } else {
            gdprConsent.persistConsent(
                consentGiven = false,
                isGdprUser = when (consentState.mode) {
                    ConsentMode.V1, ConsentMode.V3 -> true
                    ConsentMode.V2 -> false
                }
            )

            scheduler.onAnalyticsDisabled()
            analyticsStore.persistConsent(legacy = false, modern = false)
            dialogCallback.update(null)
        }
    }

}
