package app.core;

/**
 * Stand-in for the app-store review prompt: it answers as a device without a review service
 * would, so no review flow is shown whatever the probability.
 */
public final class RatePromptController implements RatePrompt {
    @Override
    public void showRatePrompt(double probability) {
    }
}
