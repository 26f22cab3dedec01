package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/** The usage breaker survey prompt: shown once, then it leads to the survey screen. */
public final class UsageBreakerSurvey {
    public static final KProperty[] properties = {
            new MutablePropertyReference1Impl(UsageBreakerSurvey.class, "surveyShown", "getSurveyShown()Z", 0)};

    public final PreferenceProperty surveyShown;
    public boolean visible = true;
    // Called with the destination and the prompt that leads there.
    public final Function2 navigator;

    public UsageBreakerSurvey(SharedPreferences preferences, Function2 navigator) {
        this.surveyShown = new StoredPreference(preferences, "dralalio.launcher.key.USAGE_BREAKER_SURVEY_SHOWN", false);
        this.navigator = navigator;
    }
}
