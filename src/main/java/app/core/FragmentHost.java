package app.core;

import java.util.ArrayDeque;

/** A fragment host's pending activity launches, oldest first, and its fragments. */
public final class FragmentHost {
    public final ArrayDeque<LaunchedRequest> launchedRequests = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();
}
