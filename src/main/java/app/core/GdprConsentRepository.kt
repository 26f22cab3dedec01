/*
 * Schedules a one-time background sync of the user's consent choice, suspends until that work
 * finishes, then records whether a granted consent reached the server. persistConsent first clears
 * the stored notified flag and the consent log, then reads the Google Analytics id. It queues the
 * sync under one unique work name, so repeated calls chain or replace rather than run side by
 * side. It then waits on the work's info flow for a finished state: cancellation and failure are
 * reported, and only a success carrying granted consent for the still-current id sets the flag to
 * true.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.hasKeyWithValueOfType
import androidx.work.workDataOf
import dralalio.launcher.analytics.consent.GdprConsentSyncWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first

class GdprConsentRepository(
    context: Context,
    preferences: SharedPreferences,
    private val gdprDelegate: GoogleAnalyticsIdProvider,
) {
    /**
     * Stored in the given preferences with a default of false; the private setter means only this
     * class writes it.
     */
    var serverNotifiedAboutGdprConsentGranted by preferences.booleanPreference(
        "dralalio.launcher.key.ANALYTICS_SERVER_NOTIFIED_ABOUT_GDPR_CONSENT_GRANTED",
        false
    )
        private set

    /**
     * Lazy, so WorkManager is looked up on the first persistConsent call rather than at
     * construction.
     */
    private val workManagerProvider = lazy { WorkManager.getInstance(context) }

    suspend fun persistConsent(consentGiven: Boolean, isGdprUser: Boolean) {
        val consentLog = consentLog
        consentLog.clear()
        consentLog.log("Attempting to persist consent ($consentGiven)")
        // Reset before any early return, so a missing id, failed work or denied consent leaves
        // false rather than an earlier grant's true.
        serverNotifiedAboutGdprConsentGranted = false

        // Without an id nothing is queued; the error is reported and the method returns with the
        // flag still false.
        val googleAnalyticsId = gdprDelegate.getGoogleAnalyticsId().getOrNull() ?: run {
            ErrorReporter.report(IllegalStateException("Google analytics id not available while trying to persist consent"))
            return
        }
        // The work runs only with a connected network and no sooner than 10 seconds after
        // enqueueing, carrying the id, GDPR status and choice as input data.
        val request = OneTimeWorkRequestBuilder<GdprConsentSyncWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInitialDelay(10, TimeUnit.SECONDS)
            .setInputData(
                workDataOf(
                    "param_google_analytics_id" to googleAnalyticsId,
                    "param_is_gdpr_user" to isGdprUser,
                    "param_consent_given" to consentGiven
                )
            )
            .build()

        // With APPEND_OR_REPLACE, a new request is appended to an unfinished chain under this
        // name, or replaces the chain if it had failed or been cancelled.
        workManagerProvider.value.beginUniqueWork(
            "GdprConsentSync",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            request
        ).enqueue()

        // Wait until the sync work reaches a final state
        val workInfo = workManagerProvider.value.getWorkInfoByIdFlow(request.id)
            .first { it?.state?.isFinished == true } ?: return

        when (workInfo.state) {
            WorkInfo.State.CANCELLED -> {
                ErrorReporter.report(
                    IllegalStateException(
                        "Persist consent work was canceled after ${workInfo.runAttemptCount} attempt(s)"
                    )
                )
                return
            }

            WorkInfo.State.FAILED -> {
                val reason = workInfo.outputData.getString("out_failure_reason")
                // Yields -1 when the failed work's output has no attempt count.
                val attemptCount = workInfo.outputData.getInt(
                    "out_run_attempt_count",
                    -1
                )
                ErrorReporter.report(
                    IllegalStateException(
                        "Persist consent work has failed: reason=$reason, attempts=$attemptCount"
                    )
                )
                return
            }

            WorkInfo.State.SUCCEEDED -> {
                // Throws IllegalArgumentException out of persistConsent if a successful result
                // lacks either key.
                require(
                    workInfo.outputData != Data.EMPTY &&
                            workInfo.outputData.hasKeyWithValueOfType<String>("out_google_analytics_id") &&
                            workInfo.outputData.hasKeyWithValueOfType<Boolean>("out_consent_given")
                )
                val consentResult = ConsentResult(
                    googleAnalyticsId = workInfo.outputData.getString("out_google_analytics_id"),
                    consentGiven = workInfo.outputData.getBoolean(
                        "out_consent_given",
                        false
                    )
                )
                consentLog.clear()
                consentLog.log("Worker succeeded ($consentResult)")

                // A denied consent stops here, leaving the flag false from the start of the call.
                if (!consentResult.consentGiven) {
                    return
                }
                // The id is read again because it may have changed during the wait; a missing or
                // different id leaves the flag false.
                val currentGoogleAnalyticsId = gdprDelegate.getGoogleAnalyticsId().getOrNull()
                if (currentGoogleAnalyticsId != null && consentResult.googleAnalyticsId == currentGoogleAnalyticsId) {
                    consentLog.clear()
                    consentLog.log("Consent grant was recorded to server")
                    serverNotifiedAboutGdprConsentGranted = true
                }
            }

            else -> Unit
        }
    }

    companion object
}
