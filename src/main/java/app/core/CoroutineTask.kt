package app.core

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import dralalio.launcher.ui.LauncherUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The home screen's bars job (13): status bars shown outside full-screen mode hide again after a while. */
class CoroutineTask(
    @JvmField val ui: LauncherUi,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { hideBarsLater() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun hideBarsLater() {
        delay(BARS_TIMEOUT_MS)
        val root = ui.rootView ?: return
        WindowCompat.getInsetsController(ui.activity.window, root).hide(WindowInsetsCompat.Type.statusBars())
    }

    companion object {
        // As long as the system keeps transient bars showing.
        const val BARS_TIMEOUT_MS = 3000L
    }
}
