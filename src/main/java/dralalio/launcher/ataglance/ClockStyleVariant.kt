package dralalio.launcher.ataglance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How heavy a clock's digits are drawn. */
@Serializable
enum class ClockStyleVariant {
    @SerialName("regular")
    REGULAR,

    @SerialName("bold")
    BOLD,
}
