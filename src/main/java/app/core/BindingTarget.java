package app.core;

/** The key to which the widget provider is bound in the module of SwitchTask 17. */
public interface BindingTarget {
}
