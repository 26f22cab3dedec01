/*
 * Wraps one hourly weather point and, when invoked, returns one converted temperature chosen by
 * its index.
 */
package app.core;

import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;

public final class HourlyWeatherValue implements ResultProvider
{

    public final int index;
    public final HourlyWeatherDataPoint point;
    
    public HourlyWeatherValue(HourlyWeatherDataPoint point, int index)
    {
        this.index = index;
        this.point = point;
    }

    @Override
    public Object invoke() {
        float value;
        // Indexes 0 and 2 read the apparent temperature. Any other index, even a negative one,
        // reads the plain temperature.
        switch (index) {
            case 0,2 -> value = Converter.convert(point.tempApparent);
            default -> value = Converter.convert(point.temp);
        }
        return value;
    }


}
