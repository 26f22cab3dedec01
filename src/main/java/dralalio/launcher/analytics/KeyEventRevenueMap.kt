package dralalio.launcher.analytics

import kotlinx.serialization.Serializable

/** The revenue value of each key analytics event, by event name. */
@Serializable
data class KeyEventRevenueMap(val values: Map<String, Double> = emptyMap())
