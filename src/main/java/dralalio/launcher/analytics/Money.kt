package dralalio.launcher.analytics

import kotlinx.serialization.Serializable

/** An amount of money in a currency (ISO 4217 code). */
@Serializable
data class Money(val amount: Double, val currency: String)
