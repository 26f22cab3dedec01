package dralalio.launcher.usage.survey;

import app.DialogUtils;

import kotlinx.coroutines.CoroutineScope;

/** A usage survey: where its dialog stands and the scope it is shown in. */
public final class SurveyState {
    public DialogUtils dialogUtils;
    public final CoroutineScope appWidgetId;

    public SurveyState(DialogUtils dialogUtils, CoroutineScope appWidgetId) {
        this.dialogUtils = dialogUtils;
        this.appWidgetId = appWidgetId;
    }
}
