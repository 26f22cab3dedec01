package app.core;

/** A part of a UTC offset format. */
public interface ConfigEntry extends BuilderAction {
}
