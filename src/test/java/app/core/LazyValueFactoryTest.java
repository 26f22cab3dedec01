/*
 * LazyValueFactory is built with a number, and invoke yields the value for it. With 2 that is a
 * Coil DiskCache, and with 13 a serializer for a list of hourly weather points. The cache size is
 * checked against a shadowed volume of a chosen block count, and the list serializer through the
 * shared roundTrip helper.
 */
package app.core;

import static app.core.LazySerializerProviderTest.roundTrip;
import static org.junit.Assert.assertEquals;

import coil3.disk.DiskCache;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import java.io.File;
import java.util.List;
import kotlinx.serialization.KSerializer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class LazyValueFactoryTest {
    static long cacheSizeOnVolumeOf(int blocks) {
        // ShadowStatFs reports the given block count for the cache directory under the temporary
        // directory, which drives the size rule.
        File directory = FileSystemDefaults.temporaryDirectory.resolve("coil3_disk_cache").toFile();
        ShadowStatFs.registerStats(directory, blocks, blocks, blocks);
        return ((DiskCache) new LazyValueFactory(2).invoke()).getMaxSize();
    }

    @Test
    public void diskCacheTakesTwoPercentOfTheVolumeUpTo250Mb() {
        // blocks of 4096 bytes: 1 GB, then 100 GB
        assertEquals(20_971_520L, cacheSizeOnVolumeOf(256_000));
        // 256,000 blocks are 1,048,576,000 bytes, and 2% of that is 20,971,520. For 100 GB, 2%
        // would be about 2 GB, so the cap of 250 × 1,048,576 = 262,144,000 applies.
        assertEquals(262_144_000L, cacheSizeOnVolumeOf(25_000_000));
    }

    @Test
    public void hourlyForecastRoundTripsItsPoints() {
        List<HourlyWeatherDataPoint> hours = List.of(new HourlyWeatherDataPoint(20f, 25f),
                new HourlyWeatherDataPoint(-3.5f, -8f));
        assertEquals(hours, roundTrip((KSerializer) new LazyValueFactory(13).invoke(), hours,
                "[{\"temp\":20.0,\"tempApparent\":25.0},{\"temp\":-3.5,\"tempApparent\":-8.0}]"));
    }
}
