package dralalio.launcher.usage.survey;

/** Which survey question is asked; the answer is stored under it. */
public enum SurveyQuestionType {
    PHONE_SATISFACTION
}
