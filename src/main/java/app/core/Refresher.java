package app.core;

/** Loads its content again. */
public interface Refresher {
    void refresh();
}
