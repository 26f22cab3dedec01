package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Keeps a preference's current value and calls back after each change of it. */
public final class ObservedPreference {
    public final StoredPreference preference;
    public Object currentValue;

    public ObservedPreference(StoredPreference preference, Function0 callback) {
        this.preference = preference;
        this.currentValue = preference.getValue();
        preference.addChangeListener(() -> {
            currentValue = preference.getValue();
            callback.invoke();
            return Unit.INSTANCE;
        });
    }
}
