package app;

import kotlinx.coroutines.CoroutineScope;

// A settings page's controller: the scope its launched block runs in.
public final class SettingsController {
    public final CoroutineScope scope;

    public SettingsController(CoroutineScope scope) {
        this.scope = scope;
    }
}
