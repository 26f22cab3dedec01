package dralalio.launcher.ataglance

import kotlinx.serialization.Serializable

/** One value of a clock or text style (ProviderFactory 6, 7, 27, 28); no line reads its content. */
@Serializable
class StyleValue
