package app.core;

public final class LifecycleBoundObserver extends ObserverBase implements ObserverCallback {
  public final LauncherHost owner;
  public final LiveDataHandle liveData;

  public LifecycleBoundObserver(LiveDataHandle liveData, LauncherHost owner, ObserverConfig config) {
    super(liveData, config);
    this.liveData = liveData;
    this.owner = owner;
  }

  @Override public final boolean isActive() {
    return owner.getLifecycle().state.isAtLeast(LifecycleState.STARTED);
  }

  @Override public final boolean isOwnedBy(LauncherHost host) {
    return owner == host;
  }

  @Override public final void onStateChanged(LauncherHost source, LifecycleEvent event) {
    LauncherHost owner = this.owner;
    LifecycleState currentState = owner.getLifecycle().state;
    // Once the owner is destroyed, the observer is removed and nothing more is dispatched.
    if (currentState == LifecycleState.DESTROYED) {
      liveData.removeObserver(observer);

      return;
    }

    LifecycleState prevState = null;
    // prevState starts null, so this runs at least once. The state is re-read after each dispatch
    // until it stops changing.
    while (prevState != currentState) {
      dispatch(isActive());
      prevState = currentState;
      currentState = owner.getLifecycle().state;
    }
  }

  @Override public final void detach() {
    owner.getLifecycle().removeObserver(this);
  }
}
