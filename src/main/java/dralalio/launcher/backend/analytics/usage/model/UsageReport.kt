package dralalio.launcher.backend.analytics.usage.model

import kotlinx.serialization.Serializable

/** A usage report for the usage backend: its country and lists (LazySerializerProvider 20-25); no line reads an entry's content. */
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
    class FeedEntry

    @Serializable
    class Launch

    @Serializable
    class Notification

    @Serializable
    class Activity

    @Serializable
    class SurveyResponse
}
