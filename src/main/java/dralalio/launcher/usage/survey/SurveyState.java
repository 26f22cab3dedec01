package dralalio.launcher.usage.survey;

import app.SurveyDialogState;

import kotlinx.coroutines.CoroutineScope;

/** A usage survey: where its dialog stands and the scope it is shown in. */
public final class SurveyState {
    public SurveyDialogState dialogState;
    public final CoroutineScope scope;

    public SurveyState(SurveyDialogState dialogState, CoroutineScope scope) {
        this.dialogState = dialogState;
        this.scope = scope;
    }
}
