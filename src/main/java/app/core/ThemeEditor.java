package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

/** The theme being edited, by name, and the state holding its current ThemeConfig. */
public final class ThemeEditor {
    public final String name;
    public final MutableStateFlow holder;

    public ThemeEditor(String name, MutableStateFlow holder) {
        this.name = name;
        this.holder = holder;
    }
}
