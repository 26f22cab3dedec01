/*
 * Ties a LiveData observer to a LifecycleOwner. It counts as active only while the owner's
 * lifecycle is at least STARTED, and it is removed from the LiveData once the owner is DESTROYED.
 * onStateChanged receives lifecycle events and dispatches the current active flag, and detach
 * unregisters this observer from the owner's lifecycle.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class LifecycleBoundObserver extends ObserverBase implements LifecycleEventObserver {
  public final LifecycleOwner owner;
  public final LiveData liveData;

  public LifecycleBoundObserver(LiveData liveData, LifecycleOwner owner, Observer observer) {
    super(liveData, observer);
    this.liveData = liveData;
    this.owner = owner;
  }

  @Override public final boolean isActive() {
    return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
  }

  @Override public final boolean isOwnedBy(LifecycleOwner host) {
    return owner == host;
  }

  @Override public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    LifecycleOwner owner = this.owner;
    Lifecycle.State currentState = owner.getLifecycle().getCurrentState();
    // A destroyed owner removes the observer from the LiveData, and nothing is dispatched.
    if (currentState == Lifecycle.State.DESTROYED) {
      liveData.removeObserver(observer);

      return;
    }

    // prevState starts as null so that the loop runs at least once. The loop repeats whenever a
    // dispatch leaves the lifecycle in a new state, so the last flag dispatched matches the final
    // state.
    Lifecycle.State prevState = null;
    while (prevState != currentState) {
      dispatch(isActive());
      prevState = currentState;
      currentState = owner.getLifecycle().getCurrentState();
    }
  }

  @Override public final void detach() {
    owner.getLifecycle().removeObserver(this);
  }
}
