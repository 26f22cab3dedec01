/*
 * Registers the onboarding's dependencies as Koin singletons, so each is built once on first
 * request and then shared. Both settings classes read the same app-default preferences file
 * through the local helper. The links, haptics, video cache and playback settings are built from
 * the Android context Koin was started with.
 */
package app.core

import android.content.Context
import android.os.Vibrator
import androidx.media3.common.AudioAttributes
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import dralalio.launcher.R
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** What the first-start onboarding gets from Koin. */
val onboardingModule = module {
    // the app's default preferences file
    fun preferences(context: Context) =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    single { ConfigViewModel() }
    single { ConsentViewModel() }
    single {
        val context = androidContext()
        // Both links are read from string resources once, when this singleton is first created.
        TermsLinks(LinkOpener(context.getString(R.string.privacy_policy_link), context.getString(R.string.terms_of_service_link)))
    }
    single { OnboardingSettings(preferences(androidContext())) }
    single { AnalyticsSettings(preferences(androidContext())) }
    single { Haptics(androidContext().getSystemService(Vibrator::class.java)) }
    // local files, raw resources and web pages alike
    single { VideoCache(DefaultDataSource.Factory(androidContext())) }
    // Uses the media3 default load control, renderers factory and audio attributes, with no
    // tuning.
    single { PlaybackSettings(DefaultLoadControl(), DefaultRenderersFactory(androidContext()), AudioAttributes.DEFAULT) }
}
