package dralalio.launcher.backend.weather.model

import kotlinx.serialization.Serializable

/** One day of the forecast. */
@Serializable
data class DailyWeatherDataPoint(@JvmField val temperatures: DailyTemperatures)
