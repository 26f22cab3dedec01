/*
 * Groups answers by scale: six satisfaction levels from most dissatisfied up, six degrees from not
 * at all up, then a change scale, yes/maybe/no, and improvement wishes.
 */
package dralalio.launcher.usage.survey;

/** The answer a survey option stands for. */
public enum SurveyResponseType {
    VERY_DISSATISFIED,
    DISSATISFIED,
    SLIGHTLY_DISSATISFIED,
    SLIGHTLY_SATISFIED,
    SATISFIED,
    VERY_SATISFIED,
    NOT_AT_ALL,
    SLIGHTLY,
    SOMEWHAT,
    MODERATELY,
    VERY,
    EXTREMELY,
    MORE_MINDFUL,
    NO_CHANGE,
    MORE_FRUSTRATING,
    YES,
    MAYBE,
    NO,
    NEED_CLARITY,
    WANT_FEEDBACK,
    MORE_INTRUSIVE,
    LESS_INTRUSIVE,
    MORE_CONTROL
}
