package dralalio.launcher.backend.weather.model

import kotlinx.serialization.Serializable

/** A weather condition of an hour of the forecast (ProviderFactory 8); no line reads its content. */
@Serializable
class WeatherCondition
