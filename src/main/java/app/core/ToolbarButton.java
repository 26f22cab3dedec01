package app.core;

/** The button that a toolbar state shows beside its text. */
public final class ToolbarButton {
}
