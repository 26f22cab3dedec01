package dralalio.launcher.backend.weather.model

import kotlinx.serialization.Serializable

/** One minute of a forecast (LazyValueFactory 12); no line reads its content. */
@Serializable
class MinutelyWeatherDataPoint
