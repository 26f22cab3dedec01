package app.core;

/** What shows the item or dialog a click handler runs for. */
public interface Host {
}
