package dralalio.launcher.backend.analytics.usage.model

import kotlinx.serialization.Serializable

/** A usage report for the usage backend: what was shown, launched and answered, from which country. */
@Serializable
data class UsageReport(
    val country: String? = null,
    val feed: List<FeedEntry> = emptyList(),
    val launches: List<Launch> = emptyList(),
    val notifications: List<Notification> = emptyList(),
    val activities: List<Activity> = emptyList(),
    val surveyResponses: List<SurveyResponse> = emptyList(),
) {
    @Serializable
    data class FeedEntry(val id: String, val timestamp: Long)

    @Serializable
    data class Launch(val packageName: String, val timestamp: Long)

    @Serializable
    data class Notification(val packageName: String, val timestamp: Long)

    @Serializable
    data class Activity(val name: String, val durationMillis: Long)

    @Serializable
    data class SurveyResponse(val questionId: String, val answer: String)
}
