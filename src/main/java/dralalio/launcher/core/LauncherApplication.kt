package dralalio.launcher.core

import android.app.Application
import app.core.ErrorConsumer
import app.core.ErrorHandler
import app.core.NoThemesScreen
import androidx.work.Configuration
import androidx.work.WorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.Executors

class LauncherApplication : Application() {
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
            })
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
    }
}
