package app.core;

/** The one-argument function as SwitchTask names it: the app's Action. */
public interface UnaryFunction extends Action {
}
