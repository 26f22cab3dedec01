/*
 * Runs as a coroutine block. It waits on the task's completion listener without holding a thread,
 * and it touches the icon view only after resuming.
 */
package app.core

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/** Binds a task row's icon: the drawable the task completes with (none when it fails). */
class TaskBinder(
    @JvmField val task: Task,
    @JvmField val view: View,
    @JvmField val iconView: AppCompatImageView,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The listener runs on whichever thread completes the task and only resumes the coroutine.
        // If the coroutine is cancelled while waiting, it ends here and the icon is left as it
        // was.
        suspendCancellableCoroutine { done ->
            task.addOnCompleteListener({ it.run() }) { done.resume(Unit) }
        }
        // The task is complete by this point. A failed or cancelled task clears the icon.
        iconView.setImageDrawable(if (task.isSuccessful) task.result as Drawable? else null)
    }
}
