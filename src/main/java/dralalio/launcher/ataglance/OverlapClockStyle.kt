package dralalio.launcher.ataglance

import kotlinx.serialization.Serializable

/** The overlapping clock's look, by its id. */
@Serializable
data class OverlapClockStyle(val id: String)
