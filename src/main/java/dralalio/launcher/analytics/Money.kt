package dralalio.launcher.analytics

import kotlinx.serialization.Serializable

/** The money of the revenue map (ProviderFactory 21); no line reads its content. */
@Serializable
class Money
