package app.core;

/** What a parse keeps across its suspension in LazyFieldWrapper.cachedField; nothing fills it yet. */
public final class FieldCache {
}
