package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/** An onboarding step that, once done, asks for the ONBOARDING_CHOOSE_FEATURES prompt. */
public final class ProgressIndicator {
    // The delegated "done" property, as Kotlin lists it.
    public static final KProperty[] steps = {
            new MutablePropertyReference1Impl(ProgressIndicator.class, "done", "getDone()Z", 0)};

    public final StoredPreference flag;
    public final TipManager tipManager;

    public ProgressIndicator(StoredPreference flag, TipManager tipManager) {
        this.flag = flag;
        this.tipManager = tipManager;
    }
}
