package app;

// Where a survey's dialog stands.
public class SurveyDialogState {
}
