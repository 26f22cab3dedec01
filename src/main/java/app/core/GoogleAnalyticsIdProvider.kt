package app.core

import kotlin.Result

/** The analytics id that consent is recorded under: the analytics SDK's app instance id. */
class GoogleAnalyticsIdProvider(private val analytics: AnalyticsHolder) {
    fun getGoogleAnalyticsId(): Result<String> = runCatching { analytics.getAppInstanceId() }
}
