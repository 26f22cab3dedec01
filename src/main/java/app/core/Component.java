package app.core;

/** A component that a ComponentProvider hands out. */
public interface Component {
}
