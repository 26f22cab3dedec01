package app.core;

/** A settings screen that a caller can ask for by its serialized name. */
public interface ScreenEntry {
    String getSerialized();
}
