package app.core

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow

/** One preference's values: the value when collecting starts, then the new value after each change. */
class PreferenceFlow(private val preferences: SharedPreferences, private val key: String) : AbstractFlow<Any?>() {
  override suspend fun collectSafely(collector: FlowCollector<Any?>) {
    callbackFlow {
      val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changed ->
        if (changed == key) trySend(prefs.all[key])
      }
      send(preferences.all[key])
      preferences.registerOnSharedPreferenceChangeListener(listener)
      awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.collect(collector)
  }
}

/**
 * A step after upstream: kind 2 runs action on each value and passes the value on; the two-argument
 * form passes on only the values for which action gives true.
 */
class ChainedFlow @JvmOverloads constructor(
  private val upstream: Flow<*>,
  private val action: (Any?) -> Any?,
  private val kind: Int = 0,
) : AbstractFlow<Any?>() {
  override suspend fun collectSafely(collector: FlowCollector<Any?>) {
    upstream.collect { value ->
      if (kind == 2) {
        action(value)
        collector.emit(value)
      } else if (action(value) == true) {
        collector.emit(value)
      }
    }
  }
}

/** Kind 1: each value of upstream becomes the theme source of owner (a TaggedWrapper of kind 0). */
class MappedFlow(private val kind: Int, private val upstream: Flow<*>, private val owner: Any) : AbstractFlow<Any?>() {
  override suspend fun collectSafely(collector: FlowCollector<Any?>) {
    if (kind != 1) throw Preconditions.create(kind)
    upstream.collect { collector.emit((owner as TaggedWrapper).first) }
  }
}
