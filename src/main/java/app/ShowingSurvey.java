package app;

import app.core.DialogBuilder;

// The survey is showing: its dialog.
public final class ShowingSurvey extends SurveyDialogState {
    public final DialogBuilder dialog;

    public ShowingSurvey(DialogBuilder dialog) {
        this.dialog = dialog;
    }
}
