/*
 * Tests that a LifecycleBoundObserver follows its owner's lifecycle. It is active from STARTED
 * onward and inactive below that. When it becomes active, it delivers the LiveData's value only if
 * that value has not already been handed to it. The test drives a LifecycleRegistry by hand and
 * records each delivery in a list.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifecycleBoundObserverTest {
    private LifecycleRegistry registry;

    @Test
    public void activeFromStartedUntilStopped() {
        // The owner lambda reads the field only when it is called, so the registry can be created
        // after the owner that its constructor needs.
        LifecycleOwner owner = () -> registry;
        registry = new LifecycleRegistry(owner);
        MutableLiveData<String> data = new MutableLiveData<>("theme");
        List<Object> seen = new ArrayList<>();
        LifecycleBoundObserver observer = new LifecycleBoundObserver(data, owner, seen::add);
        registry.addObserver(observer);

        // CREATED is below STARTED, so the observer stays inactive and nothing is delivered.
        registry.setCurrentState(Lifecycle.State.CREATED);
        assertFalse(observer.active);
        // Moving to RESUMED passes through STARTED, which activates the observer and hands over
        // the current value once.
        registry.setCurrentState(Lifecycle.State.RESUMED);
        assertTrue(observer.active);
        assertEquals(List.of("theme"), seen);

        registry.setCurrentState(Lifecycle.State.CREATED);
        assertFalse(observer.active);
        // the value it already has is not handed over again; a newer one is
        registry.setCurrentState(Lifecycle.State.STARTED);
        assertEquals(List.of("theme"), seen);
        registry.setCurrentState(Lifecycle.State.CREATED);
        // Set while the observer is inactive, so it arrives only at the next move to STARTED.
        data.setValue("dark");
        registry.setCurrentState(Lifecycle.State.STARTED);
        assertEquals(List.of("theme", "dark"), seen);
    }
}
