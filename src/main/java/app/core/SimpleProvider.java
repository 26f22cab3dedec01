package app.core;

import kotlin.Function;

/**
 * Marker type that declares no members beyond Kotlin's Function.
 */
public interface SimpleProvider extends Function<Object> {
}
