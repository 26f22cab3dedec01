package app.core

import android.view.Window

/** A change of the system bars, applied to a window's transaction. */
fun interface SystemUiUpdate {
  fun applyTo(transaction: SystemUiTransaction): Any?
}

/** The system bars of one window (key): the visibility flags (View.SYSTEM_UI_FLAG_*) and the bars' colour. */
class SystemUiState(@JvmField val key: Any, @JvmField var systemUiFlags: Int, @JvmField var barColor: Int) {
  fun mutableCopy() = SystemUiState(key, systemUiFlags, barColor)
}

/** The system bars' states of a window, by key; a key not yet committed reads as the window is now. */
class SystemUiStates(private val window: Window) {
  private val states = HashMap<Any, SystemUiState>()

  @Suppress("DEPRECATION")
  fun stateFor(key: Any): SystemUiState =
    states[key] ?: SystemUiState(key, window.decorView.systemUiVisibility, window.statusBarColor)

  fun put(state: SystemUiState) {
    states[state.key] = state
  }
}

/** Changes of a window's system bars: commit keeps a state and shows it on the window. */
class SystemUiTransaction(private val window: Window) {
  @JvmField val states = SystemUiStates(window)

  @Suppress("DEPRECATION")
  fun commit(state: SystemUiState) {
    states.put(state)
    window.decorView.systemUiVisibility = state.systemUiFlags
    window.statusBarColor = state.barColor
    window.navigationBarColor = state.barColor
  }
}

/** The colour of the bars that the theme asks for. */
class BarColors(@JvmField val barColor: Int)

fun interface BarColorSource {
  fun current(): BarColors
}
