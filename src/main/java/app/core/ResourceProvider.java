package app.core;

/** Resources as the settings screens get them. */
public interface ResourceProvider {
}
