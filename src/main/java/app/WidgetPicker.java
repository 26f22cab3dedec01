package app;

import kotlinx.coroutines.CoroutineScope;

// The widget picker: the scope its dialog is shown in.
public final class WidgetPicker {
    public final CoroutineScope scope;

    public WidgetPicker(CoroutineScope scope) {
        this.scope = scope;
    }
}
