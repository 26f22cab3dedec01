/*
 * Drives HomeActivity through its onboarding FirstStartFragment with Robolectric. It reads and
 * writes the app's default shared preferences and finds the fragment in the activity's fragment
 * container. The FreshApp rule re-runs the Application's onCreate so WorkManager and Koin belong
 * to each test. The last test starts a local consent backend and runs the queued consent-sync work
 * by hand, to check what the backend records.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.media3.datasource.FileDataSource
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import dralalio.launcher.analytics.consent.GdprConsentSyncWorker
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread
import stubs.consent.ConsentBackend

@RunWith(RobolectricTestRunner::class)
class FirstStartFragmentTest {
    /**
     * Keys read from the default preferences file; a stored terms version equal to TERMS_VERSION
     * skips onboarding.
     */
    private val terms = "dralalio.launcher.key.TERMS_ACCEPTED_VERSION"
    private val optIn = "dralalio.launcher.key.ANALYTICS_OPT_IN"

    // the opt-in's sync is queued work
    @get:Rule
    val app = FreshApp()

    /**
     * JUnit runs the rule before this method, so the module is loaded into the Koin set up by this
     * test's Application.
     */
    @Before
    fun playFromAStandIn() {
        // a file source can't read the video's web address: the video fails at once, offline
        loadKoinModules(module { single { VideoCache(FileDataSource.Factory()) } })
    }

    /**
     * The name is packageName + "_preferences", the file that PreferenceManager uses as the
     * default.
     */
    private fun prefs(): SharedPreferences {
        val app = RuntimeEnvironment.getApplication()
        return app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    /**
     * Null once onboarding has left or was never shown.
     */
    private fun onboarding(activity: HomeActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /** Starts the home screen and lets the onboarding's logo and texts come in. */
    private fun start(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return activity
    }

    private fun span(text: TextView, label: String): ClickableSpan {
        val spanned = text.text as Spanned
        // Looks up the span covering the label's first character; single() fails unless exactly
        // one clickable span is there.
        val at = spanned.indexOf(label)
        return spanned.getSpans(at, at + 1, ClickableSpan::class.java).single()
    }

    @Test
    fun firstStartShowsOnboardingUntilTermsAreAccepted() {
        val activity = start()
        val fragment = onboarding(activity) as FirstStartFragment
        val legal = fragment.legalText
        assertTrue(legal.text.contains(activity.getString(R.string.terms_privacy_policy)))
        // Exactly two clickable spans are expected, one for the privacy policy and one for the
        // terms of service.
        assertEquals(2, (legal.text as Spanned).getSpans(0, legal.length(), ClickableSpan::class.java).size)
        assertTrue(fragment.slogan.isShown && legal.isShown && fragment.analyticsOptInItem.isShown)
        assertTrue(fragment.buttonPositive.isShown && fragment.buttonNegative.isShown)
        // The activity lists the fragment as a listener while it is shown; accepting empties the
        // list again.
        assertTrue(activity.listener.contains(fragment))
        assertTrue(activity.isFullscreen)

        // With the current terms version stored, a fresh start must show no onboarding.
        prefs().edit().putInt(terms, OnboardingSettings.TERMS_VERSION).commit()
        assertNull(onboarding(start()))
    }

    @Test
    fun acceptStoresTermsVersionAndOptInThenLeaves() {
        val activity = start()
        val fragment = onboarding(activity) as FirstStartFragment
        fragment.analyticsOptInItem.performClick()
        fragment.buttonPositive.performClick()
        fragment.buttonPositive.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Accepting after ticking the box stores the terms version and opt-in true, removes the
        // fragment and its listener entry, and ends fullscreen.
        assertEquals(OnboardingSettings.TERMS_VERSION, prefs().getInt(terms, 0))
        assertTrue(prefs().getBoolean(optIn, false))
        assertNull(onboarding(activity))
        assertTrue(activity.listener.isEmpty())
        assertFalse(activity.isFullscreen)
    }

    @Test
    fun withAChoiceStoredAcceptKeepsItAndOffersNoOptIn() {
        // A stored choice hides the opt-in item, and accepting must leave that false in place.
        prefs().edit().putBoolean(optIn, false).commit()
        val fragment = onboarding(start()) as FirstStartFragment
        assertFalse(fragment.analyticsOptInItem.isShown)
        fragment.buttonPositive.performClick()

        assertEquals(OnboardingSettings.TERMS_VERSION, prefs().getInt(terms, 0))
        // The default of true means only a stored false passes this check.
        assertFalse(prefs().getBoolean(optIn, true))
    }

    @Test
    fun declineStoresNothingAndLeavesTheLauncher() {
        val activity = start()
        (onboarding(activity) as FirstStartFragment).buttonNegative.performClick()

        // Declining finishes the activity without writing the terms key.
        assertTrue(activity.isFinishing)
        assertFalse(prefs().contains(terms))
    }

    @Test
    fun termsLinksOpenTheirPages() {
        val activity = start()
        val legal = (onboarding(activity) as FirstStartFragment).legalText

        // Each click starts an ACTION_VIEW intent for the link; nextStartedActivity takes that
        // intent off the queue, so the second call sees the terms intent.
        span(legal, activity.getString(R.string.terms_privacy_policy)).onClick(legal)
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(activity.getString(R.string.privacy_policy_link), privacy.dataString)

        span(legal, activity.getString(R.string.terms_terms_of_service)).onClick(legal)
        assertEquals(activity.getString(R.string.terms_of_service_link), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun acceptHandsTheOptInToTheConsentManagerWhoseSyncReachesTheBackend() {
        // use closes the backend at the end; the system property gives its base URL to the app and
        // is cleared in finally.
        ConsentBackend.start(0, 0).use { backend ->
            System.setProperty("launcher.consentBackend", backend.baseUrl())
            // The backend's record is keyed by this app-instance id.
            val id = KoinJavaComponent.get<AnalyticsHolder>(AnalyticsHolder::class.java).appInstanceId
            try {
                for (ticked in listOf(true, false)) {
                    // Both keys are removed each round so onboarding comes back and offers the
                    // opt-in again.
                    prefs().edit().remove(terms).remove(optIn).commit()
                    val fragment = onboarding(start()) as FirstStartFragment
                    if (ticked) fragment.analyticsOptInItem.performClick()
                    fragment.buttonPositive.performClick()

                    val manager = KoinJavaComponent.get<AnalyticsConsentManager>(AnalyticsConsentManager::class.java)
                    assertEquals(ticked, manager.areErrorAndInteractionReportsEnabledByUser)
                    val sync = runQueuedSync()
                    assertEquals(WorkInfo.State.SUCCEEDED, sync.state)
                    // The record's JSON must end with consentGiven equal to the tick, for both
                    // true and false.
                    assertTrue(backend.record(id)!!.endsWith("\"consentGiven\":$ticked}"))
                }
            } finally {
                System.clearProperty("launcher.consentBackend")
            }
        }
    }

    /** Runs the sync that the consent manager queued, as WorkManager does once its delay is over. */
    private fun runQueuedSync(): WorkInfo {
        // Polls up to 1000 times, 10 ms apart, for unfinished unique work named "GdprConsentSync".
        val workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            val queued = workManager.getWorkInfosForUniqueWork("GdprConsentSync").get().firstOrNull { !it.state.isFinished }
            if (queued != null) {
                var input: Data? = null
                // The queued spec's input is read on a separate thread, and the test waits for it
                // with join before going on.
                thread { input = workManager.workDatabase.workSpecDao().getWorkSpec(queued.id.toString())!!.input }.join()
                // The delayed work is cancelled and an immediate copy with the same input is
                // enqueued, so the worker runs now; await then idles until it finishes.
                workManager.cancelUniqueWork("GdprConsentSync").result.get()
                val request = OneTimeWorkRequest.Builder(GdprConsentSyncWorker::class.java).setInputData(input!!).build()
                workManager.enqueue(request)
                return FreshApp.await(request.id) { it.state.isFinished }
            }
            Thread.sleep(10)
        }
        // Reached when about 10 s pass with no sync queued.
        throw AssertionError("no sync queued")
    }
}
