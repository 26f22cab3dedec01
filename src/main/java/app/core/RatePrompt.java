package app.core;

/** Something that may ask the user to rate the app. */
public interface RatePrompt {
    void showRatePrompt(double probability);
}
