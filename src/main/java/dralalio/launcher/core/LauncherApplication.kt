package dralalio.launcher.core

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.core.AnalyticsConsent
import app.core.AnalyticsConsentManager
import app.core.AnalyticsHolder
import app.core.AnalyticsScheduler
import app.core.AnalyticsStore
import app.core.AnalyticsTracker
import app.core.ConsentMode
import app.core.ConsentRepository
import app.core.ConsentState
import app.core.CrashReportSettings
import app.core.DatabaseProvider
import app.core.DialogCallback
import app.core.TipManager
import app.core.SchemaMigration
import app.core.SwitchTask
import app.core.EndUserSession
import app.core.ErrorConsumer
import app.core.ErrorHandler
import app.core.NoThemesScreen
import app.core.GdprConsentRepository
import app.core.GoogleAnalyticsIdProvider
import app.core.LauncherCompanion
import app.core.SettingsStore
import app.core.SharedStateHolder
import app.core.ThemeStore
import app.core.Version
import app.core.WallpaperRepository
import app.core.onboardingModule
import app.core.BackgroundWorker
import app.core.CallbackDispatcher
import app.core.CaseAction
import app.core.CrashController
import app.core.CrashPolicy
import app.core.CrashReportingHandler
import app.core.CrashSession
import app.core.NetworkCacheAdapter
import app.core.NewYearTipPolicy
import app.core.PromptRepository
import app.core.TermsAcceptance
import app.core.SessionFlags
import app.core.Settings
import app.core.StartupContext
import app.core.StartupTracker
import app.core.StartupTrackerImpl
import app.core.TermsMigrationRequirement
import app.core.TermsState
import app.core.menuModule
import androidx.work.Configuration
import androidx.work.WorkManager
import dralalio.launcher.savesystem.Database
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.Executors

class LauncherApplication : Application() {
    companion object : LauncherCompanion

    override fun onCreate() {
        super.onCreate()
        // Koin's context is global, and a host may create the Application more than once.
        stopKoin()
        startKoin {
            androidContext(this@LauncherApplication)
            // errors are reported on the main thread
            modules(module {
                single<ErrorHandler> { ErrorConsumer(Dispatchers.Main.immediate) }
                // the empty themes screen's state, one for each screen shown
                factory { NoThemesScreen() }
                single<SharedPreferences> { getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE) }
                // analytics consent, its store and its sync to the consent backend
                single { AnalyticsHolder(AnalyticsTracker(this@LauncherApplication)) }
                single { GoogleAnalyticsIdProvider(get()) }
                single { GdprConsentRepository(this@LauncherApplication, get(), get()) }
                single { SettingsStore(get()) }
                single { AnalyticsStore(get(), get()) }
                single { ConsentRepository(consentBackendUrl(), packageManager.getPackageInfo(packageName, 0).longVersionCode.toInt()) }
                // the user's themes and the wallpaper collection's backend
                single { ThemeStore(get()) }
                single { TipManager() }
                single { WallpaperRepository(wallpaperBackendUrl()) }
                single {
                    AnalyticsConsentManager(
                        get(), CoroutineScope(SupervisorJob() + Dispatchers.Default), CrashReportSettings(false),
                        ConsentState(ConsentMode.V3), get(), AnalyticsScheduler(), get(), EndUserSession(Version.V2),
                        DialogCallback(),
                    )
                } bind AnalyticsConsent::class
                // the launcher database; its DAOs are bound by the module below
                single<Database> { DatabaseProvider(this@LauncherApplication).createDatabase() as Database }
                // the app-wide state that resets are signalled on
                single { SharedStateHolder() }
                // when startup finished (CaseAction case 5)
                single<StartupTracker> { StartupTrackerImpl() }
            }, onboardingModule, module { SchemaMigration(0).invoke(this) }, menuModule)
            // the launcher's providers: categories, icons, widgets, dock, settings and the home grid
            modules(module { SwitchTask(17).invoke(this) }, module { SwitchTask(27).invoke(this) })
        }
        // Library manifests are not merged, so androidx.startup does not initialise WorkManager.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(
                this,
                Configuration.Builder()
                    .setExecutor(Executors.newSingleThreadExecutor())
                    .setTaskExecutor(Executors.newSingleThreadExecutor())
                    .build()
            )
        }
        // The tip manager's requirements: the terms migration listens on the terms session, whose
        // state tells it of the stored version; the yearly usage tip registers itself.
        val session = TermsAcceptance(get())
        TermsMigrationRequirement(MainScope(), PromptRepository(), session, null, get<AnalyticsConsentManager>())
        CallbackDispatcher(21, TermsState(session.repository)).consumeValue(session.acceptedVersion.value)
        NewYearTipPolicy(get(), this, get(), Settings(get()))
        // the end of startup (CaseAction case 5): changelog version, boot state, start time, loaded flag
        runBlocking { (CaseAction(StartupContext(SessionFlags(), get(), get(), get()), null, 5) as suspend () -> Any?)() }
        // Uncaught exceptions go to the crash-report stand-in, then to the handler that was there
        // before; a plain JVM host has none, and then prints them as the JVM does.
        Thread.setDefaultUncaughtExceptionHandler(CrashReportingHandler(NetworkCacheAdapter(0, CrashController(lazy { BackgroundWorker(Executors.newSingleThreadExecutor()) })),
            CrashSession(), Thread.getDefaultUncaughtExceptionHandler() ?: Thread.UncaughtExceptionHandler { thread, error ->
                System.err.print("Exception in thread \"" + thread.name + "\" ")
                error.printStackTrace()
            }, CrashPolicy()))
    }
}

/**
 * The consent backend's base address: the system property launcher.consentBackend (the tests and
 * the start set it to the stand-in in stubs/consent-backend), else the stand-in's default port.
 */
fun consentBackendUrl(): String = System.getProperty("launcher.consentBackend", "http://127.0.0.1:8470")

/**
 * The wallpaper backend's base address: the system property launcher.wallpaperBackend (the tests
 * set it to the stand-in in stubs/wallpaper-backend), else the stand-in's default port.
 */
fun wallpaperBackendUrl(): String = System.getProperty("launcher.wallpaperBackend", "http://127.0.0.1:8471")
