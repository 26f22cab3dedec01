/*
 * A coroutine body that shows a survey's dialog and returns Unit at once, without suspending; the
 * survey and kind are stored, but invoke reads only the state.
 */
package app;

import app.core.DialogBuilder;

import dralalio.launcher.usage.survey.SurveyState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// Launched block 29: shows the survey's dialog.
public final class SurveyBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    public final SurveyState survey;
    public final SurveyDialogState state;
    public final int kind;

    public SurveyBlock(SurveyState survey, SurveyDialogState state, Continuation completion, int kind) {
        this.survey = survey;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The state must be a ShowingSurvey here; any other SurveyDialogState makes this cast
        // throw ClassCastException.
        DialogBuilder.show(((ShowingSurvey) state).dialog);
        return Unit.INSTANCE;
    }
}
