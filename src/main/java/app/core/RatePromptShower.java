package app.core;

/** Called when the request for a review flow finishes, successfully or not. */
public interface RatePromptShower {
    void showRatePrompt(Task task);
}
