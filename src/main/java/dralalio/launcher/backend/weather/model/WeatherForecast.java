package dralalio.launcher.backend.weather.model;

/** The weather backend's forecast; so far only its companion is needed. */
public final class WeatherForecast {
    public static final Companion Companion = new Companion();

    private WeatherForecast() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
