package app.core;

/** Header's companion object, as Kotlin compiles one. */
public final class HeaderCompanion {
}
