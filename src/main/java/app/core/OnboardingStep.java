package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/** The onboarding's "customize your home screen" step: whether it is done, and where its prompt goes. */
public final class OnboardingStep {
    // Index 0 is the done flag, delegated to state.
    public static final KProperty[] ITEMS = {new MutablePropertyReference1Impl(OnboardingStep.class, "done", "getDone()Z", 0)};
    public final BooleanState state;
    public final TipManager prompter;

    public OnboardingStep(BooleanState state, TipManager prompter) {
        this.state = state;
        this.prompter = prompter;
    }
}
