package app.core;

import androidx.media3.common.util.NetworkTypeObserver;

import java.lang.ref.WeakReference;

/** A network type change for a meter that may already be gone. */
public final class StateTask {
    public final WeakReference<RefHolder> holderRef;
    public final NetworkTypeObserver stateSource;

    public StateTask(WeakReference<RefHolder> holderRef, NetworkTypeObserver stateSource) {
        this.holderRef = holderRef;
        this.stateSource = stateSource;
    }
}
