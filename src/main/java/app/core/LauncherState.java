package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The home screen's state: its screen, whether its panel is open or locked, and its visibility flow. */
public final class LauncherState {
    public final MutableStateFlow<Boolean> visibilityUpdater = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    public final ScreenTracker navigation = new ScreenTracker();
    public boolean open;
    public boolean locked;

    public boolean isOpen() {
        return open;
    }
}
