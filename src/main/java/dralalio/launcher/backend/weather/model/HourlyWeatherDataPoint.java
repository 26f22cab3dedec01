package dralalio.launcher.backend.weather.model;

// One hour of a forecast, temperatures in degrees Celsius.
public final class HourlyWeatherDataPoint {
    public final float temp;
    public final float tempApparent;

    public HourlyWeatherDataPoint(float temp, float tempApparent) {
        this.temp = temp;
        this.tempApparent = tempApparent;
    }
}
