package app.core;

/** The navigation a menu opens its screens on. */
public interface Router {
}
