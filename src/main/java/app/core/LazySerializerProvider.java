/*
 * Maps an integer kind to one value that is built anew on each invoke call. Most kinds give
 * kotlinx.serialization serializers and descriptors for launcher models; others give a whitespace
 * regex, a decoded string, an analytics side effect, two boolean flags and an offset-id date-time
 * formatter. The class keeps no cache, so a caller that wants a single shared value must keep the
 * result itself. Any kind outside 0 to 28 falls to the formatter.
 */
package app.core;

import dralalio.launcher.backend.analytics.singular.model.SingularEventParameters;
import dralalio.launcher.backend.analytics.singular.model.SingularRequestContext;
import dralalio.launcher.backend.analytics.usage.model.UsageReport;
import dralalio.launcher.backend.takeout.model.TakeoutRequestErrorResponse;
import dralalio.launcher.icon.IconShape;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.onboarding.flow_engine.variantbaking.persistence.StoredBakedVariants;
import dralalio.launcher.themes.ThemeDefinition;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.theming.sharing.SharedTheme;

import java.lang.annotation.Annotation;
import java.time.format.DateTimeFormatterBuilder;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

/**
 * Single ResultProvider that picks one of many lazily built values by kind, so a given
 * instance always yields the same kind of value.
 */
public final class LazySerializerProvider implements ResultProvider {
    /**
     * Set by the caller and never changed, it alone decides which branch invoke takes; for
     * example, 9 always yields a newly compiled Pattern.
     */
    public final int kind;

    public LazySerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Shared scratch slot: case 17 stores the built descriptor here and case 18 the listener
        // state, and both rely on it starting as null.
        Object result = null;
        // Used two ways: as the loop index over the 16 bytes in case 4 and as a 0 or 1 flag in
        // case 18.
        int i2 = 0;
        switch (kind) {
            case 0:
                SharedTheme.IconPack.Niagara.Companion companion = SharedTheme.IconPack.Niagara.Companion;
                return IconPackShape.Companion.serializer();
            case 1:
                // Serial names pair with IconPackShape.values() by index, so the first constant is
                // encoded as circle and the third as rounded_square; reordering either the enum or
                // this array changes what is encoded.
                return EnumsKt.createMarkedEnumSerializer("dralalio.launcher.theming.sharing.SharedTheme.IconPack.Shape", IconPackShape.values(), new String[]{"circle", "squircle", "rounded_square"}, new Annotation[][]{null, null, null});
            case 2:
                SharedTheme.IconPack.System.Companion companion2 = SharedTheme.IconPack.System.Companion;
                return IconPackShape.Companion.serializer();
            case 3:
                // Same index pairing: the first TextColor constant encodes as light and the second
                // as dark, with one null annotation row per constant.
                return EnumsKt.createMarkedEnumSerializer("dralalio.launcher.theming.sharing.SharedTheme.TextColor", TextColor.values(), new String[]{"light", "dark"}, new Annotation[][]{null, null});
            case 4:
                // Decodes an embedded string.
                byte[] bytes = {86, 14, 49, 91, 100, 82, 86, 79, 73, 114, 74, 93, 90, 31, 41, 53};
                int key = 246;
                while (i2 < 16) {
                    byte b = bytes[i2];
                    // The key advances before each byte is used, so even the first byte is shifted
                    // by an updated key; the sum is wrapped with % 256 and narrowed back to a
                    // byte.
                    key = key * 71 % 37;
                    bytes[i2] = (byte) ((b + key) % 256);
                    i2++;
                }
                return new String(bytes, TextEncodings.DEFAULT_CHARSET);
            case 5:
                SingularEventParameters.Companion companion3 = SingularEventParameters.Companion;
                // Keys are strings and values are JSON primitives, so numbers, booleans and
                // strings can share one map but nested objects or arrays cannot.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, JsonPrimitiveSerializer.INSTANCE);
            case 6:
                SingularEventParameters.Companion companion4 = SingularEventParameters.Companion;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // String-to-string map; LinkedHashMapSerializer decodes into a LinkedHashMap,
                // keeping keys in the order read.
                return new LinkedHashMapSerializer(stringSerializer, stringSerializer);
            case 7:
                SingularRequestContext.Companion companion5 = SingularRequestContext.Companion;
                // Same IndexedSerializerProvider(1) as case 20; each call returns a new instance.
                return new IndexedSerializerProvider(1);
            case 8:
                StoredBakedVariants.Companion companion6 = StoredBakedVariants.Companion;
                StringSerializer stringSerializer2 = StringSerializer.INSTANCE;
                return new LinkedHashMapSerializer(stringSerializer2, stringSerializer2);
            case 9:
                // Matches runs of one or more whitespace characters, so splitting "a  b" gives a
                // and b.
                return Pattern.compile("\\s+");
            case 10:
                TakeoutRequestError[] values = TakeoutRequestError.values();
                // Plain EnumSerializer encodes each constant by its own name, since no custom
                // names are given.
                return new EnumSerializer("dralalio.launcher.backend.takeout.model.TakeoutRequestError", values);
            case 11:
                TakeoutRequestErrorResponse.Companion companion7 = TakeoutRequestErrorResponse.Companion;
                return TakeoutRequestError.Companion.serializer();
            case 12:
                // This case exists for its side effect: the event is logged on every call, and the
                // Unit value is returned.
                Analytics.track(PrefsHolder.Companion, "terms_migration_clicked_links");
                return Unit.INSTANCE;
            case 13:
                ThemeDefinition.Companion companion8 = ThemeDefinition.Companion;
                return ThemeDefinitionContent.SerializerCompanion.serializer();
            case 14:
                ThemeSettings.Companion companion9 = ThemeSettings.Companion;
                HideFavoritesLabelsOverride[] values2 = HideFavoritesLabelsOverride.values();
                return new EnumSerializer("dralalio.launcher.theming.HideFavoritesLabelsOverride", values2);
            case 15:
                ThemeSettings.Companion companion10 = ThemeSettings.Companion;
                return EnumsKt.createMarkedEnumSerializer("dralalio.launcher.theming.TextThemeMode", TextThemeMode.values(), new String[]{"light", "dark"}, new Annotation[][]{null, null});
            case 16:
                ThemeSettings.Companion companion11 = ThemeSettings.Companion;
                return IconShape.Companion.serializer();
            case 17:
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                String serialName = "kotlinx.datetime.TimeBased";
                // If the name were blank, fail runs and result is never assigned, so null would be
                // returned should fail return.
                if (StringsKt.isBlank(serialName)) {
                    ErrorReporting.fail("Blank serial names are prohibited");
                } else {
                    DescriptorBuilder descriptorBuilder = new DescriptorBuilder(serialName);
                    // Adds one long element, so elementNames.size() below is 1 and the descriptor
                    // is a class with one field.
                    descriptorBuilder.addElement("nanoseconds", LongSerializer.INSTANCE);
                    // The empty typeParameters array becomes an empty list, so the descriptor has
                    // no type parameters.
                    result = new BuiltSerialDescriptor(serialName, StructureKind.CLASS.INSTANCE, descriptorBuilder.elementNames.size(), ArraysKt.toList(typeParameters), descriptorBuilder);
                }
                return result;
            case 18:
                NotificationListener listener = NotificationListenerHolder.getInstance();
                if (listener != null) {
                    result = listener.state;
                }
                if (result != null) {
                    i2 = 1;
                }
                // True only when a listener instance exists and its state is non-null; a missing
                // instance and a null state both give false.
                return Boolean.valueOf(i2 != 0);
            case 19:
                return Boolean.TRUE;
            case 20:
                UsageReport.Companion companion12 = UsageReport.Companion;
                return new IndexedSerializerProvider(1);
            case 21:
                UsageReport.Companion companion13 = UsageReport.Companion;
                // Cases 21 to 25 each wrap one UsageReport element serializer in a list
                // serializer, giving a serializer for a list of that record type.
                return new ArrayListSerializer(UsageReport.FeedEntry.Companion.serializer());
            case 22:
                UsageReport.Companion companion14 = UsageReport.Companion;
                return new ArrayListSerializer(UsageReport.Launch.Companion.serializer());
            case 23:
                UsageReport.Companion companion15 = UsageReport.Companion;
                return new ArrayListSerializer(UsageReport.Notification.Companion.serializer());
            case 24:
                UsageReport.Companion companion16 = UsageReport.Companion;
                return new ArrayListSerializer(UsageReport.Activity.Companion.serializer());
            case 25:
                UsageReport.Companion companion17 = UsageReport.Companion;
                return new ArrayListSerializer(UsageReport.SurveyResponse.Companion.serializer());
            case 26:
                // Cases 26 to 28 each start from a fresh builder over new Options, so no
                // builder state is shared between calls.
                ConfigBuilder builder3 = new SettingsConfigBuilder(new Options());
                FormatParts.appendAlternatives(builder3, new ConfigEntry[]{new BasicConfigEntry(3)}, new BasicConfigEntry(4));
                return new ConfigSerializer(builder3.build());
            case 27:
                ConfigBuilder builder4 = new SettingsConfigBuilder(new Options());
                FormatParts.appendAlternatives(builder4, new ConfigEntry[]{new ExtendedConfigEntry(27)}, new ExtendedConfigEntry(28));
                return new ConfigSerializer(builder4.build());
            case 28:
                SettingsConfigBuilder builder5 = new SettingsConfigBuilder(new Options());
                // Defaults go in before extras on the same builder, and build runs only after
                // both.
                ConfigCustomizerKt.addDefaults(builder5);
                ConfigCustomizerKt.addExtras(builder5);
                return new ConfigSerializer(builder5.build());
            default:
                DateTimeFormatterBuilder dateTimeFormatterBuilder = new DateTimeFormatterBuilder();
                dateTimeFormatterBuilder.parseCaseInsensitive();
                dateTimeFormatterBuilder.appendOffsetId();
                // Parses offsets such as +02:00 or Z; parseCaseInsensitive was set before
                // appendOffsetId so it applies to it, and a lowercase z is accepted too.
                return dateTimeFormatterBuilder.toFormatter();
        }
    }
}
