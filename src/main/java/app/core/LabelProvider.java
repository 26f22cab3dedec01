package app.core;

/** The label provider, a single of the module of SwitchTask 27. */
public final class LabelProvider {
}
