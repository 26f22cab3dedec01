package app.core;

// The shape of a DrawableState.
public final class ShapeHolder {
}
