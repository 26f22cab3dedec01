package app.core

import android.content.SharedPreferences
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.Continuation

/**
 * Paints the tossed FAB in its colour and, until cancelled, paints it again whenever a setting
 * changes, so a theme change during the toss does not leave the coin in another colour.
 */
class ApplyFabColorTask(
    private val preferences: SharedPreferences,
    private val color: Int,
    private val decorator: FabDecorator,
    private val button: FloatingActionButton,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        decorator.applyColor(button, color)
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> decorator.applyColor(button, color) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        try {
            awaitCancellation()
        } finally {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
