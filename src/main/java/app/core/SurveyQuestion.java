package app.core;

import dralalio.launcher.usage.survey.SurveyQuestionType;

import java.util.List;

/** A survey question: what is asked and the answers offered, in order. */
public final class SurveyQuestion {
    public final SurveyQuestionType type;
    public final CharSequence title;
    public final List<SurveyOption> options;
    // The hint under the title of a question that takes several answers, such as "select all that apply".
    public final CharSequence prompt;

    // Kotlin-style call with defaults: the callers pass null for the subtitle and description,
    // and for the prompt of a single-answer question, which the mask leaves at their defaults.
    public SurveyQuestion(SurveyQuestionType type, CharSequence subtitle, CharSequence title, CharSequence description,
            CharSequence prompt, List<SurveyOption> options, int defaults) {
        this.type = type;
        this.title = title;
        this.options = options;
        this.prompt = prompt;
    }
}
