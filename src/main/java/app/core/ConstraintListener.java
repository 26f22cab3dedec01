package app.core;

/** Told when a tracked constraint changes. */
public interface ConstraintListener {
}
