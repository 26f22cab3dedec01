package app.core;

/** Something observers register with. */
public interface ObserverHost {
}
