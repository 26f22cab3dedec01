/*
 * Builds one object per integer kind, fixed at construction. The kinds cover java.time formatters
 * for UTC offsets and year-month text, a Coil disk cache sized from its storage volume, a web URL
 * regex, and kotlinx serialization serializers. The rest give a Jetpack WindowManager layout
 * backend and a DateFormatBuilder year-month format. Kind 15 can return null.
 */
package app.core;

import android.os.StatFs;
import android.util.Patterns;

import androidx.window.core.ExtensionsUtil;
import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.WindowInfoTracker;
import androidx.work.Worker;

import coil3.disk.DiskCache;
import coil3.disk.DiskCacheKt;

import dralalio.launcher.ataglance.ClockStyleVariant;
import dralalio.launcher.ataglance.VerticalClockStyle$Serialized;
import dralalio.launcher.ataglance.clock.VerticalClockView;
import dralalio.launcher.backend.account.email.model.VerifyEmailRequest;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.MinutelyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherForecast;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.io.File;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;

import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import okio.FileSystem;

/**
 * Each kind yields a different value, and invoke() runs its branch again on every call.
 */
public final class LazyValueFactory implements ResultProvider {
    /**
     * Fixed for the object's lifetime; values 0 to 17 each have a case, and every other value,
     * negatives included, reaches the default branch.
     */
    public final int kind;

    public LazyValueFactory(int kind) {
        this.kind = kind;
    }

    /**
     * This constructor fixes kind 16, whose invoke() always throws.
     */
    public LazyValueFactory(Worker worker) {
        this.kind = 16;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Prints offset hours, adding minutes and then seconds only when non-zero, with no
                // colons; zero prints as "Z", and plus five and a half hours prints "+0530".
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
            case 1:
                // Always prints hours and minutes without a colon, so a zero offset prints "+0000"
                // and minus three hours prints "-0300".
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
            case 2:
                FileSystem fileSystem = FileSystem.SYSTEM;
                // Fixed subdirectory of the temporary directory; the same path is measured below
                // and then handed to the cache.
                FilePath directory = FileSystemDefaults.temporaryDirectory.resolve("coil3_disk_cache");
                // Ten MiB (10 × 1024 × 1024), which is also the floor of the range applied below.
                long maxSize = 10485760L;
                try {
                    File file = directory.toFile();
                    // StatFs needs an existing path, so the directory is created first; the
                    // boolean result is ignored, and a failure surfaces as an exception caught
                    // below.
                    file.mkdir();
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    // Block count times block size is the whole volume. A 64 GiB volume gives
                    // about 1.37 GB at 2%, capped to 262144000 bytes. A 256 MiB volume gives about
                    // 5.4 MB, raised to the 10 MiB floor.
                    long blockCount = statFs.getBlockCountLong();
                    // 2% of the volume, kept between 10 MB and 250 MB.
                    maxSize = RangesKt.coerceIn((long) (0.02 * (statFs.getBlockSizeLong() * blockCount)), 10485760L, 262144000L);
                } catch (Exception unused) {
                    // Keep the default size when the volume cannot be queried.
                }
                return DiskCacheKt.directory(new DiskCache.Builder(), directory.toFile()).fileSystem(fileSystem).maxSizeBytes(maxSize).build();
            case 3:
                // Wraps Android's built-in WEB_URL pattern as a Kotlin Regex.
                return new Regex(Patterns.WEB_URL);
            case 4:
                VerifyEmailRequest.Companion companion = VerifyEmailRequest.Companion;
                // List serializer whose element serializer is VariantSerializer built with kind 3.
                return new ArrayListSerializer(new VariantSerializer(3));
            case 5:
                // Kinds 5 and 6 return the same clock style serializer.
                VerticalClockStyle$Serialized.Companion companion2 = VerticalClockStyle$Serialized.Companion;
                return ClockStyleVariant.Companion.serializer();
            case 6:
                VerticalClockStyle$Serialized.Companion companion3 = VerticalClockStyle$Serialized.Companion;
                return ClockStyleVariant.Companion.serializer();
            case 7:
                // Kinds 7 through 10 each build an identical enum serializer over all Color
                // constants under this fully qualified serial name.
                VerticalClockView.ColorPattern.Companion companion4 = VerticalClockView.ColorPattern.Companion;
                return new EnumSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", VerticalClockView.ColorPattern.Color.values());
            case 8:
                VerticalClockView.ColorPattern.Companion companion5 = VerticalClockView.ColorPattern.Companion;
                return new EnumSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", VerticalClockView.ColorPattern.Color.values());
            case 9:
                VerticalClockView.ColorPattern.Companion companion6 = VerticalClockView.ColorPattern.Companion;
                return new EnumSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", VerticalClockView.ColorPattern.Color.values());
            case 10:
                VerticalClockView.ColorPattern.Companion companion7 = VerticalClockView.ColorPattern.Companion;
                return new EnumSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", VerticalClockView.ColorPattern.Color.values());
            case 11:
                WallpaperCollectionManifest.Companion companion8 = WallpaperCollectionManifest.Companion;
                return new ArrayListSerializer(WallpaperInfo.Companion.serializer());
            case 12:
                // Kinds 12, 13 and 14 give list serializers for minutely, hourly and daily weather
                // points, in that order.
                WeatherForecast.Companion companion9 = WeatherForecast.Companion;
                return new ArrayListSerializer(MinutelyWeatherDataPoint.Companion.serializer());
            case 13:
                WeatherForecast.Companion companion10 = WeatherForecast.Companion;
                return new ArrayListSerializer(HourlyWeatherDataPoint.Companion.serializer());
            case 14:
                WeatherForecast.Companion companion11 = WeatherForecast.Companion;
                return new ArrayListSerializer(DailyWeatherDataPoint.Companion.serializer());
            case 15:
                // Remains null if the class loader or layout component is missing or any step
                // throws.
                WindowBackend windowBackend = null;
                try {
                    ClassLoader classLoader = WindowInfoTracker.class.getClassLoader();
                    WindowLayoutComponentProvider componentProvider;
                    if (classLoader != null) {
                        componentProvider = new WindowLayoutComponentProvider(classLoader, new ClassLoaderAdapter(8, classLoader));
                    } else {
                        componentProvider = null;
                    }
                    if (componentProvider != null) {
                        WindowLayoutComponent component = componentProvider.getWindowLayoutComponent();
                        if (component != null) {
                            ClassLoaderAdapter adapter = new ClassLoaderAdapter(8, classLoader);
                            // For example, vendor level 7 picks WindowBackendApi6, level 1 picks
                            // WindowBackendApi1, and 0 or below gets a plain WindowBackend.
                            int apiLevel = ExtensionsUtil.INSTANCE.getSafeVendorApiLevel();
                            // Pick the backend matching the vendor extension API level.
                            windowBackend = apiLevel >= 9 ? new WindowBackendApi9(component, adapter)
                                    : apiLevel >= 6 ? new WindowBackendApi6(component, adapter)
                                    : apiLevel >= 2 ? new WindowBackendApi2(component, adapter)
                                    : apiLevel == 1 ? new WindowBackendApi1(component, adapter) : new WindowBackend();
                        }
                    }
                } catch (Throwable unused) {
                    // Window extensions are unavailable; no backend.
                }
                return windowBackend;
            case 16:
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
            case 17:
                // Builds a year, a literal '-' and the month number, then compiles them into a
                // CompiledDateFormat.
                DateFormatBuilder builder = new DateFormatBuilder(new Options());
                DateFormatFields.appendYear(builder);
                FormatParts.appendChar(builder, '-');
                DateFormatFields.appendMonthNumber(builder);
                return new CompiledDateFormat(builder.build(), 2);
            default:
                // Year of 4 to 10 digits, signed only when negative or longer than four digits,
                // then '-' and a two-digit month.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter();
        }
    }
}
