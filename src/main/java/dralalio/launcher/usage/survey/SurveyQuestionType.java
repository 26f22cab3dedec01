package dralalio.launcher.usage.survey;

/** Which survey question is asked; the answer is stored under it. */
public enum SurveyQuestionType {
    PHONE_SATISFACTION,
    USAGE_BREAKER_AWARENESS,
    USAGE_BREAKER_REDUCE_UNWANTED,
    USAGE_BREAKER_PHONE_USAGE_AFTER,
    USAGE_BREAKER_CONTINUE,
    USAGE_BREAKER_IMPROVEMENTS
}
