package app.core;

/** What shows the weather row a click handler runs for. */
public interface WeatherRowHost {
}
