package app.core;

import kotlinx.coroutines.CoroutineScope;

/** An accent colour the app's theme is made from (null: the wallpaper's), and where it is applied. */
public final class AccentHolder {
    public final CoroutineScope coroutineScope;
    public final ThemeManager manager;
    public Integer accent;

    public AccentHolder(CoroutineScope coroutineScope, ThemeManager manager, Integer accent) {
        this.coroutineScope = coroutineScope;
        this.manager = manager;
        this.accent = accent;
    }
}
