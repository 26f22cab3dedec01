package app;

import kotlinx.coroutines.CoroutineScope;

// The widget picker: the scope its dialog is shown in.
public final class WidgetPicker {
    public final CoroutineScope widgetList;

    public WidgetPicker(CoroutineScope widgetList) {
        this.widgetList = widgetList;
    }
}
