package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsListenerTest {
    private static final String KEY = "dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE";

    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("launcher", Context.MODE_PRIVATE);

    // Registered as the settings screen does: observer on the lifecycle, listener on the prefs.
    @Test
    public void changesReachTheConsumerUntilTheLifecycleIsDestroyed() {
        LifecycleOwner owner = () -> null;
        // createUnsafe skips the registry's main-thread checks, so the test can move the lifecycle
        // between states directly.
        LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(owner);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        BoolPreference preference = Preferences.booleanPreference(prefs, KEY, false);
        List<Object> seen = new ArrayList<>();
        // The consumer is seen::add, so each value the listener passes on is recorded in order.
        PrefsListener listener = new PrefsListener(0, preference, seen::add);
        lifecycle.addObserver(new LifecycleObserver(lifecycle, preference, listener));
        prefs.registerOnSharedPreferenceChangeListener(listener);

        // One commit changes both the watched key and an unrelated key. Only one value reaches
        // seen, so the unrelated key is not passed to the consumer.
        prefs.edit().putBoolean(KEY, true).putInt("other", 1).commit();
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        // This change comes after DESTROYED and must not be delivered, so seen still holds only
        // the first value.
        prefs.edit().putBoolean(KEY, false).commit();

        assertEquals(List.of(true), seen);
        // An observer count of zero shows the observer was taken off the lifecycle once the
        // lifecycle was destroyed.
        assertEquals(0, lifecycle.getObserverCount());
    }
}
