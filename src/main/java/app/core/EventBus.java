package app.core;

/** The app's event bus, as the settings screens get it. */
public interface EventBus {
}
