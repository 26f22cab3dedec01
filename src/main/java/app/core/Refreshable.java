package app.core;

/** A view that can show its content again from the start. */
public interface Refreshable {
    void refresh();
}
