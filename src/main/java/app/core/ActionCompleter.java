package app.core;

/** Work run as one step (inside a transaction or under a guard); its value is handed back. */
public interface ActionCompleter {
    Object resetLogEventState();
}
