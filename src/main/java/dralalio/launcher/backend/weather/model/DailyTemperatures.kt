package dralalio.launcher.backend.weather.model

import kotlinx.serialization.Serializable

/** A day's temperatures. */
@Serializable
data class DailyTemperatures(
    @JvmField val morning: Float,
    @JvmField val day: Float,
    @JvmField val evening: Float,
    @JvmField val night: Float,
    @JvmField val min: Float,
    @JvmField val max: Float,
)
