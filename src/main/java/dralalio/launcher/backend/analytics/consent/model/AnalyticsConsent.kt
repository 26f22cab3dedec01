package dralalio.launcher.backend.analytics.consent.model

import kotlinx.serialization.Serializable

/**
 * The consent record that the backend stores for an analytics id. Storage values: 1 granted,
 * 2 denied.
 */
@Serializable
data class AnalyticsConsent(
    val analyticsStorage: Int,
    val adStorage: Int,
    val googleAnalyticsId: String,
    val personalizedAds: Boolean,
    val consentGiven: Boolean,
)
