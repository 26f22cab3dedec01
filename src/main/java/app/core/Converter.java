package app.core;

import androidx.core.text.util.LocalePreferences;

public final class Converter {
    private Converter() {}

    // Forecasts carry degrees Celsius; they are shown in the unit that the user's locale prefers.
    public static float convert(float celsius) {
        switch (LocalePreferences.getTemperatureUnit()) {
            case LocalePreferences.TemperatureUnit.FAHRENHEIT:
                return celsius * 9 / 5 + 32;
            case LocalePreferences.TemperatureUnit.KELVIN:
                return celsius + 273.15f;
            default:
                return celsius;
        }
    }
}
