package app.core;

// The argument a fragment-transaction action is invoked with; the action does not read it.
public interface Frame {
}
