package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The Pro licences sold through the app's own (Stripe) backend, by their wire names. */
@Serializable
enum class ProLicenseType {
    @SerialName("lifetime")
    LIFETIME,

    @SerialName("yearly")
    YEARLY,
}
