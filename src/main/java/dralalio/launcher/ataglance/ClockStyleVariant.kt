package dralalio.launcher.ataglance

import kotlinx.serialization.Serializable

/** A variant of the vertical clock's style (LazyValueFactory 5 and 6 give its serializer); no line names its values. */
@Serializable
enum class ClockStyleVariant
