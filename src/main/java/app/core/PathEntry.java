package app.core;

/** An entry of a file system, by its path. */
public interface PathEntry {
    String getPath();
}
