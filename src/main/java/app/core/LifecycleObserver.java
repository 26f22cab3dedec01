/*
 * Unregisters a preference-change listener from the preference's SharedPreferences once the
 * lifecycle reaches ON_DESTROY, then detaches itself from that lifecycle; every other event is
 * ignored.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Keeps a preference listener registered until the lifecycle is destroyed. */
public final class LifecycleObserver implements LifecycleEventObserver {
    public final Lifecycle lifecycle;
    public final BoolPreference preference;
    public final PrefsListener listener;

    public LifecycleObserver(Lifecycle lifecycle, BoolPreference preference, PrefsListener listener) {
        this.lifecycle = lifecycle;
        this.preference = preference;
        this.listener = listener;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            preference.sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
            // Removing itself stops further events, and the lifecycle no longer holds this
            // observer and, through it, the preference and listener.
            lifecycle.removeObserver(this);
        }
    }
}
