package app.core;

import dralalio.launcher.usage.survey.SurveyResponseType;

/** One answer of a survey question: its response, text and icon. */
public final class SurveyOption {
    public final SurveyResponseType type;
    public final CharSequence title;
    public final CharSequence description;
    public final int iconRes;

    public SurveyOption(SurveyResponseType type, CharSequence title, CharSequence description, int iconRes) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
    }

    // Kotlin-style call with defaults: the mask only says the description is left out.
    public SurveyOption(SurveyResponseType type, CharSequence title, int iconRes, int defaults) {
        this(type, title, null, iconRes);
    }
}
