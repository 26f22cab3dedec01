package app.core;

/** The settings a TimeWindow carries. */
public interface TimeWindowSettings {
}
