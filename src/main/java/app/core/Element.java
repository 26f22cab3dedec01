package app.core;

/** An entry of a composite that may be switched off. */
public interface Element {
    boolean isEnabled();
}
