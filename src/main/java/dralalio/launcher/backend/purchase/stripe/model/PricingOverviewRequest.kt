package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.Serializable

/** Asks the purchase backend for its prices, for the user's country and currency. */
@Serializable
data class PricingOverviewRequest(val country: String, val currency: String)
