/*
 * Works as a factory whose invoke() result depends on the variant number. Most variants build
 * kotlinx.serialization serializers for model types. The others build a spring animation, a
 * user-agent string, a channel, an LRU cache or lists of service entries. Variant 18 nests a new
 * ObjectProvider(3) inside each entry it builds, so the variants can refer to one another. Most
 * cases create new objects on every call, while a few return existing singletons such as
 * Defaults.EMPTY or Unit.INSTANCE.
 */
package app.core;

import android.os.Build;
import android.util.LruCache;

import androidx.dynamicanimation.animation.SpringForce;

import dralalio.launcher.ataglance.OverlapClockStyle$Serialized;
import dralalio.launcher.ataglance.clock.HorizontalClockAlignment;
import dralalio.launcher.backend.account.play.model.PlayPurchaseSignInRequest;
import dralalio.launcher.backend.purchase.stripe.model.PriceEntry;
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest;
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewResponse;
import dralalio.launcher.backend.purchase.stripe.model.ProLicenseType;
import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer;
import dralalio.launcher.backend.purchase.stripe.model.PurchaseRequest;
import dralalio.launcher.play_store.ReferrerDetails;
import dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData;
import dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugUsageData;
import dralalio.launcher.themes.PredefinedThemesFont$Default;
import dralalio.launcher.themes.PredefinedThemesFont$Pro;
import dralalio.launcher.theming.sharing.SharedTheme;
import dralalio.launcher.theming.sharing.SharedTheme$IconPack$External;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The variant fixed at construction selects which object invoke() builds. Values 0 to 28 have
 * their own case, and any other value falls to the icon pack serializer.
 */
public final class ObjectProvider implements Function0 {
    /**
     * Read on every invoke(), so a given instance always produces the same kind of object.
     */
    public final int variant;

    public ObjectProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Defaults.EMPTY;
            case 1: {
                // Final position 0 with damping 0.75 and stiffness 200, the values of
                // SpringForce's DAMPING_RATIO_LOW_BOUNCY and STIFFNESS_LOW. Because the damping is
                // below 1, the spring overshoots slightly before settling.
                SpringForce spring = new SpringForce(0.0f);
                spring.setDampingRatio(0.75f);
                spring.setStiffness(200.0f);
                return spring;
            }
            case 2: {
                UserAgent userAgent = new UserAgent();
                Integer sdkVersion = Build.VERSION.SDK_INT;
                String manufacturer = Build.MANUFACTURER;
                // Joins the parts with single spaces, using empty prefix and postfix and a limit
                // of -1 (no truncation). With SDK_INT 33 the result is "NL/" plus the UserAgent's
                // string form, then "SDK/33", then "MF/" plus the manufacturer. A null
                // manufacturer leaves a null element, which the join writes out as the text
                // "null".
                return ArraysKt.joinToString(new String[]{"NL/" + userAgent, "SDK/" + sdkVersion,
                        manufacturer != null ? "MF/".concat(manufacturer) : null}, " ", "", "", -1, "...", null);
            }
            case 3: {
                ResolverWrapper resolverWrapper = new ResolverWrapper(new DefaultResolver());
                return new ResolverSerializer(resolverWrapper);
            }
            case 4: {
                OverlapClockStyle$Serialized.Companion companion = OverlapClockStyle$Serialized.Companion;
                HorizontalClockAlignment[] values = HorizontalClockAlignment.values();
                // The serial name is the fully qualified enum name, and the values come in
                // declaration order.
                return new EnumSerializer("dralalio.launcher.ataglance.clock.HorizontalClockAlignment", values);
            }
            case 5: {
                OverlapClockStyle$Serialized.Companion companion = OverlapClockStyle$Serialized.Companion;
                return dralalio.launcher.ataglance.OverlapClockStyle.Companion.serializer();
            }
            case 6: {
                OverlapClockStyle$Serialized.Companion companion = OverlapClockStyle$Serialized.Companion;
                // Variants 5 and 6 make the same call, so either one yields the OverlapClockStyle
                // serializer.
                return dralalio.launcher.ataglance.OverlapClockStyle.Companion.serializer();
            }
            case 7:
                // Integer.MAX_VALUE is kotlinx's Channel.UNLIMITED capacity, so sends never
                // suspend for buffer space. The null argument means no handler for undelivered
                // elements.
                return ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
            case 8: {
                PlayPurchaseSignInRequest.Companion companion = PlayPurchaseSignInRequest.Companion;
                // Variants 8 and 14 both build MiscTypeSerializer(1). Variants 11, 12 and 13 use
                // 0, 2 and 3.
                return new MiscTypeSerializer(1);
            }
            case 9:
                // An ObjectSerializer writes the object under its serial name, here "default" or
                // "neo", and always decodes back to the same INSTANCE.
                return new ObjectSerializer("default", PredefinedThemesFont$Default.INSTANCE, new Annotation[0]);
            case 10:
                return new ObjectSerializer("neo", PredefinedThemesFont$Pro.INSTANCE, new Annotation[0]);
            case 11: {
                PriceEntry.Companion companion = PriceEntry.Companion;
                return new MiscTypeSerializer(0);
            }
            case 12: {
                PriceEntry.Companion companion = PriceEntry.Companion;
                return new MiscTypeSerializer(2);
            }
            case 13: {
                PricingOverviewRequest.Companion companion = PricingOverviewRequest.Companion;
                return new MiscTypeSerializer(3);
            }
            case 14: {
                PricingOverviewRequest.Companion companion = PricingOverviewRequest.Companion;
                return new MiscTypeSerializer(1);
            }
            case 15: {
                PricingOverviewResponse.Companion companion = PricingOverviewResponse.Companion;
                // Decoding produces a LinkedHashMap, so map entries keep the order they had in the
                // input.
                return new LinkedHashMapSerializer(ProLicenseType.Companion.serializer(), PurchaseOffer.Companion.serializer());
            }
            case 16:
                // Names pair with ProLicenseType.values() by position, so the first declared
                // constant serializes as "lifetime" and the second as "yearly". The null
                // annotation arrays mean neither entry carries annotations.
                return EnumsKt.createMarkedEnumSerializer("dralalio.launcher.backend.purchase.stripe.model.ProLicenseType", ProLicenseType.values(), new String[]{"lifetime", "yearly"}, new Annotation[][]{null, null});
            case 17: {
                PurchaseRequest.Companion companion = PurchaseRequest.Companion;
                return ProLicenseType.Companion.serializer();
            }
            case 18: {
                // Adds one ProviderEntry for each entry the filter keeps. For example, if two
                // entries of LAZY_A pass IndexPredicate(2), the list holds two entries.
                List filtered = CollectionsKt.filter((List) LazyHolder.LAZY_A.getValue(), new IndexPredicate(2));
                ArrayList providers = new ArrayList<>();
                int size = filtered.size();
                for (int index = 0; index < size; index++) {
                    SpiEntry spiEntry = (SpiEntry) filtered.get(index);
                    // Each binding holds a fresh variant-3 provider, so the resolver serializer is
                    // built only when that binding invokes it.
                    ProviderBinding binding = new ProviderBinding(new ObjectProvider(3), null, 6);
                    KClass key = JvmClassMappingKt.getKotlinClass(Marker.class);
                    providers.add(new ProviderEntry(binding, key));
                }
                return providers;
            }
            case 19: {
                List filtered = CollectionsKt.filter((List) LazyHolder.LAZY_B.getValue(), new IndexPredicate(3));
                ArrayList providers = new ArrayList<>();
                List result = null;
                // When the filter keeps nothing, the new empty list is returned. If it keeps any
                // entry, control goes to Failures.fail() instead.
                if (filtered.size() <= 0) {
                    result = providers;
                } else {
                    filtered.get(0).getClass();
                    Failures.fail();
                }
                return result;
            }
            case 20: {
                ReferrerDetails.Companion companion = ReferrerDetails.Companion;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // The same StringSerializer.INSTANCE writes both the keys and the values.
                return new LinkedHashMapSerializer(stringSerializer, stringSerializer);
            }
            case 21: {
                ThemeEntry[] entries = ThemeEntries.entries;
                // Reading ThemeEntries.entries initializes ThemeEntries before Unit.INSTANCE
                // is returned.
                return Unit.INSTANCE;
            }
            case 22: {
                SecretCommandHelper$runCommandInternal$DebugUsageData.Companion companion = SecretCommandHelper$runCommandInternal$DebugUsageData.Companion;
                return new ArrayListSerializer(SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData.Companion.serializer());
            }
            case 23:
                return new CommandWrapper(new CommandInfo(0, "Secret commands", 0L, 0, 29));
            case 24:
                return new NoopProvider();
            case 25: {
                // fixed list of service implementations
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new SpiEntry[]{new SpiEntry()}).iterator();
                } catch (Throwable e) {
                    // Any Throwable raised while building the list is rethrown as
                    // ServiceConfigurationError, the same error type that ServiceLoader lookups
                    // raise.
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                // Passes the iterator through an Enumeration and a Sequence into a List, which
                // here holds one newly created SpiEntry.
                return SequencesKt.toList(SequencesKt.asSequence(CollectionsKt.iterator(IteratorUtil.asEnumeration(iterator))));
            }
            case 26: {
                Iterator iterator;
                try {
                    // Follows the same path as variant 25, but the array is empty, so the
                    // resulting list is empty.
                    iterator = Arrays.asList(new ServiceStub[0]).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return SequencesKt.toList(SequencesKt.asSequence(CollectionsKt.iterator(IteratorUtil.asEnumeration(iterator))));
            }
            case 27:
                // With LruCache's default size of 1 per entry, the cache holds 64 entries before
                // it evicts the least recently used one.
                return new LruCache(64);
            case 28: {
                SharedTheme.Companion companion = SharedTheme.Companion;
                return ThemeSerializer.Companion.serializer();
            }
            // Reached for every variant outside 0 to 28, including negative values.
            default: {
                SharedTheme$IconPack$External.Companion companion = SharedTheme$IconPack$External.Companion;
                return IconPackSerializer.Companion.serializer();
            }
        }
    }
}
