package app.core

/** What the consent sync work reports having sent. */
data class ConsentResult(val googleAnalyticsId: String?, val consentGiven: Boolean)
