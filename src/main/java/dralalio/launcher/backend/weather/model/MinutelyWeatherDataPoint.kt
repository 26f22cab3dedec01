package dralalio.launcher.backend.weather.model

import kotlinx.serialization.Serializable

/** One minute of a forecast: its time (epoch seconds) and precipitation in mm/h. */
@Serializable
data class MinutelyWeatherDataPoint(val time: Long, val precipitation: Float)
