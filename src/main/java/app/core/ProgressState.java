package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/** An onboarding step that, once done, asks for the ONBOARDING_CUSTOMIZE_HOME_SCREEN prompt. */
public final class ProgressState {
    // The delegated "done" property, as Kotlin lists it.
    public static final KProperty[] steps = {
            new MutablePropertyReference1Impl(ProgressState.class, "done", "getDone()Z", 0)};

    public final StoredPreference flag;
    public final TipManager tipManager;

    public ProgressState(StoredPreference flag, TipManager tipManager) {
        this.flag = flag;
        this.tipManager = tipManager;
    }
}
