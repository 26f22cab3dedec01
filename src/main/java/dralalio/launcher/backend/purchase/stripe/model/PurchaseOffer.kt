package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.Serializable

/** One licence's offer from the backend: its shown price, free-trial days and another price, if any. */
@Serializable
data class PurchaseOffer(
    val price: String,
    val freeTrial: Int? = null,
    val alternativePrice: String? = null,
)
