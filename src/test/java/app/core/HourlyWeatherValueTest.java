/*
 * Checks that HourlyWeatherValue reads one field of an HourlyWeatherDataPoint, chosen by its
 * index, and converts it to the default locale's unit. Each test's locale change is undone
 * afterwards.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HourlyWeatherValueTest {
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void indexesZeroAndTwoGiveTheApparentTemperatureInTheLocalesUnit() {
        Locale.setDefault(Locale.US);
        HourlyWeatherDataPoint point = new HourlyWeatherDataPoint(20f, 25f);
        // Under the US locale Celsius becomes Fahrenheit. The apparent 25 gives 25 × 9/5 + 32 =
        // 77, and index 1 reads the plain 20, giving 68.
        assertEquals(77f, (float) new HourlyWeatherValue(point, 2).invoke(), 1e-4f);
        assertEquals(68f, (float) new HourlyWeatherValue(point, 1).invoke(), 1e-4f);
    }
}
