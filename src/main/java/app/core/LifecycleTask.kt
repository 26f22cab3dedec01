package app.core

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.withStarted
import kotlin.coroutines.Continuation

/** A controller's job, run once the app's lifecycle is started (at once when it already is). */
class LifecycleTask(
    @JvmField val controller: LifecycleController,
    completion: Continuation<*>?,
    @JvmField val lifecycle: LifecycleRegistry,
) {
    suspend fun run() {
        lifecycle.withStarted { controller.job.run() }
    }
}
