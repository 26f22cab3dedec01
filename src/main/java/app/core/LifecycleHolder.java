package app.core;

import androidx.lifecycle.LifecycleRegistry;

/**
 * The whole app's lifecycle, moved by its screens: depth counts resumed screens and level started
 * ones; pause and stop are sent late, so a screen change does not look like leaving the app.
 */
public final class LifecycleHolder {
    public final LifecycleRegistry value;
    public int depth;
    public int level;
    public boolean paused = true;
    public boolean stopped = true;

    public LifecycleHolder(LifecycleRegistry registry) {
        this.value = registry;
    }
}
