package app.core;

/** Base of the app's untyped function interfaces (Transformer): they are Kotlin functions. */
public interface BaseFunction extends kotlin.Function<Object> {
}
