package app.core;

/**
 * Marker type that declares no members beyond BaseFunction.
 */
public interface SimpleProvider extends BaseFunction {
}
