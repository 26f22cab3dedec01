package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * An observer of a LiveData that is told whether it should receive values. On turning active it
 * catches up with the LiveData's value, unless it has already had that value.
 */
public abstract class ObserverBase {
    public final LiveData source;
    public final Observer observer;
    public boolean active;
    private Object lastDelivered;

    public ObserverBase(LiveData source, Observer observer) {
        this.source = source;
        this.observer = observer;
    }

    public abstract boolean isActive();

    public boolean isOwnedBy(LifecycleOwner host) {
        return false;
    }

    public void detach() {
    }

    public void dispatch(boolean active) {
        if (active == this.active) {
            return;
        }
        this.active = active;
        Object value = source.getValue();
        if (active && value != null && value != lastDelivered) {
            lastDelivered = value;
            observer.onChanged(value);
        }
    }
}
