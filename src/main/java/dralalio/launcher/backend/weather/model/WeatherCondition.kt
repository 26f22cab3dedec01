package dralalio.launcher.backend.weather.model

import kotlinx.serialization.Serializable

/** A weather condition: its code and description. */
@Serializable
data class WeatherCondition(val code: Int, val description: String)
