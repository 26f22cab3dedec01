package dralalio.launcher.ataglance

import kotlinx.serialization.Serializable

/** One value of a clock or text style, by its id. */
@Serializable
data class StyleValue(val id: String)
