package app.core;

/** The widget provider, a single of the module of SwitchTask 17, bound to BindingTarget. */
public final class WidgetProvider implements BindingTarget {
}
