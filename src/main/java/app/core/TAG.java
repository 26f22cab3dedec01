package app.core;

/** Reads one configuration value. */
public interface TAG {
    Object getValue();
}
