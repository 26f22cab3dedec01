package dralalio.launcher.backend.weather.model

import kotlinx.serialization.Serializable

/** One hour of a forecast, temperatures in degrees Celsius, with its weather conditions. */
@Serializable
data class HourlyWeatherDataPoint @JvmOverloads constructor(
    @JvmField val temp: Float,
    @JvmField val tempApparent: Float,
    val conditions: List<WeatherCondition> = emptyList(),
)
