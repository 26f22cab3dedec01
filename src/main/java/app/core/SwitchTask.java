/*
 * Runs one of many small callbacks, picked by the integer id fixed at construction, so a single
 * class can stand in for many function objects. Each id casts the argument to the type that branch
 * expects. Some branches only have side effects: haptic feedback, vibration primitives, dialog
 * setup, Lottie layer tinting, flag defaults or Koin module registration. Those return Unit, and
 * the other branches return a value derived from the argument. The Koin branches build root-scope
 * definitions through the private single helper and pass new SwitchTask instances with ids 18 and
 * 19 as option callbacks, which add secondary types. Any throwable raised inside invoke, checked
 * or not, leaves it unchanged through sneakyThrow.
 */
package app.core;

import android.content.Context;
import android.os.VibrationEffect;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineDispatcher;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.DefinitionBindingKt;
import org.koin.ext.KClassExtKt;

/**
 * Runs one of several small functions, chosen by the id given at construction.
 */
public final class SwitchTask implements Action {
    /**
     * Selects the branch in invoke and never changes, so one instance always runs the same branch;
     * any id without its own case, including negative ones, falls to the default branch.
     */
    public final int id;

    public SwitchTask(int id) {
        this.id = id;
    }

    // Koin's definitions live in its root scope and start with no secondary types.
    private static final Qualifier ROOT = ScopeRegistry.Companion.getRootScopeQualifier();
    /**
     * Shared empty starting list of secondary types; cases 18 and 19 and the icon definition
     * replace it with new lists from CollectionsKt.plus instead of changing it, so this one list
     * can serve every definition.
     */
    private static final List NONE = CollectionsKt.emptyList();

    // Koin's single { } is inline and reified, so Java can't call it: the definition is indexed
    // under its type as single does.
    private static SingleInstanceFactory single(BeanDefinition definition, Module module) {
        // The factory is returned after indexing so that callers can still wrap it in a
        // KoinDefinition for onOptions or bind, as case 17 does.
        SingleInstanceFactory factory = new SingleInstanceFactory(definition);
        // Registers the factory under the definition's primary type and qualifier; without this
        // step the module holds no entry and the type cannot be resolved.
        module.indexPrimaryType(factory);
        return factory;
    }

    /**
     * T is inferred as RuntimeException at the call site, so javac sees no checked exception, and
     * the erased cast lets the original throwable pass unchanged. The RuntimeException return type
     * only lets callers write throw sneakyThrow(...); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            int id = this.id;
            // Returned by every branch that only has side effects, so those branches behave like
            // Kotlin functions returning Unit.
            Unit done = Unit.INSTANCE;
            switch (id) {
                case 0:
                    {
                        HapticRequest request = (HapticRequest) arg;
                        HapticHandler handler = request.handler;
                        ViewGroup parent = request.holder.parent;
                        // Haptic feedback on the holder's parent view comes first, then the
                        // request is dispatched with the average of the metrics.
                        handler.performHaptic(parent);
                        HapticMetrics metrics = request.metrics;
                        // With total 12 and count 4 the value passed is 3; the two constant 4
                        // arguments go through as given.
                        HapticRequest.dispatch(request, 4, metrics.total / metrics.count, 4);
                        return done;
                    }
                case 1:
                    {
                        HapticRequest request = (HapticRequest) arg;
                        HapticHandler handler = request.handler;
                        ViewGroup parent = request.holder.parent;
                        handler.performHaptic(parent);
                        HapticMetrics metrics = request.metrics;
                        float average = metrics.total / metrics.count;
                        // Dividing by 20.0F forces float division, so level 0 gives 1.0, level 10
                        // gives 1.5 and level 20 gives 2.0.
                        float intensity = metrics.level / 20.0F + 1.0F;
                        // Unlike case 0, the average and intensity are handed to a HapticRampBlock
                        // started through Launcher.launch on the request's own scope instead of a
                        // direct dispatch.
                        Launcher.launch(request.scope, EmptyCoroutineContext.INSTANCE, 0,
                                new HapticRampBlock(request, 3, average, intensity, null), 2);
                        return done;
                    }
                case 2:
                    {
                        VibrationBuilder composition = (VibrationBuilder) arg;
                        // Cases 2, 3, 4 and 26 only append primitives to the passed builder; none
                        // of them builds or plays the vibration itself.
                        composition.addPrimitive(0.25F, VibrationEffect.Composition.PRIMITIVE_THUD, 0);
                        return done;
                    }
                case 3:
                    {
                        VibrationBuilder composition = (VibrationBuilder) arg;
                        composition.addPrimitive(0.2F, VibrationEffect.Composition.PRIMITIVE_QUICK_FALL, 0);
                        return done;
                    }
                case 4:
                    {
                        VibrationBuilder composition = (VibrationBuilder) arg;
                        composition.addPrimitive(0.2F, VibrationEffect.Composition.PRIMITIVE_SLOW_RISE, 0);
                        return done;
                    }
                case 5:
                    ((ToggleState) arg).enabled = true;
                    return done;
                case 6:
                    // The drawable is loaded through the passed Context, so it is resolved with
                    // that context's theme.
                    return ((Context) arg).getDrawable(R.drawable.ic_ip_act_link_diagonal);
                case 7:
                    // Returns a boxed Boolean that is true when the label is not hidden.
                    return !((PairResult) arg).label.hidden;
                case 8:
                    // Gives the class's full name, the same form case 17 uses to build its mapping
                    // key.
                    return KClassExtKt.getFullName((KClass) arg);
                case 9:
                    {
                        AlertDialogBuilder builder = (AlertDialogBuilder) arg;
                        // The dialog gets its title and message from two string resources and is
                        // shown at once, unlike case 24, which only configures the builder.
                        AlertDialogBuilder.setTitle(builder,
                                DialogTexts.build(builder.context, R.string.pref_calendar_filter, builder,
                                        R.string.error_no_calendars_found), 6);
                        AlertDialogBuilder.show(builder);
                        return done;
                    }
                case 10:
                    // Cases 10 to 14 each return one field of a RankedItem unchanged, so a caller
                    // can choose which field to read by id.
                    return ((RankedItem) arg).secondary;
                case 11:
                    return ((RankedItem) arg).tertiary;
                case 12:
                    return ((RankedItem) arg).quaternary;
                case 13:
                    return ((RankedItem) arg).quinary;
                case 14:
                    return ((RankedItem) arg).primary;
                case 15:
                    // Cases 15 and 16 return the second and first component of a Kotlin Pair.
                    return ((Pair) arg).getSecond();
                case 16:
                    return ((Pair) arg).getFirst();
                case 17:
                    {
                        // Registers the module's component definitions
                        Module module = (Module) arg;
                        // Case 18 appends the CategorySource key to the categorizer definition. It
                        // takes effect only when passed to onOptions after
                        // registration.
                        SwitchTask categorizerOptions = new SwitchTask(18);
                        SingleBlock categorizerBlock = new SingleBlock(2);
                        // The categorizer is a root-scope singleton with no qualifier; SingleBlock
                        // id 2 supplies the body that creates it.
                        SingleInstanceFactory categorizerHolder = single(new BeanDefinition(ROOT, JvmClassMappingKt.getKotlinClass(dralalio.launcher.categorization.Categorizer.class),
                                null, categorizerBlock, Kind.Singleton, NONE), module);
                        OptionDSLKt.onOptions(new KoinDefinition(module, categorizerHolder), categorizerOptions);
                        FactoryBlock shortcutBlock = new FactoryBlock(6);
                        BeanDefinition shortcutDefinition = new BeanDefinition(ROOT, JvmClassMappingKt.getKotlinClass(ShortcutProvider.class),
                                null, shortcutBlock, Kind.Factory, NONE);
                        // Shortcut and lookup definitions are indexed as factories rather than
                        // singles.
                        module.indexPrimaryType(new FactoryInstanceFactory(shortcutDefinition));
                        String qualifierName = "UPSTREAM".toLowerCase(Locale.ROOT);
                        StringQualifier qualifier = new StringQualifier(qualifierName);
                        FactoryBlock iconBlock = new FactoryBlock(7);
                        // The icon definition carries the "upstream" qualifier, so a lookup of
                        // IconProvider without that qualifier does not reach this entry.
                        BeanDefinition iconDefinition = new BeanDefinition(ROOT, JvmClassMappingKt.getKotlinClass(IconProvider.class),
                                qualifier, iconBlock, Kind.Singleton, NONE);
                        SingleInstanceFactory iconHolder = single(iconDefinition, module);
                        KClass activityKey = JvmClassMappingKt.getKotlinClass(ActivityRef.class);
                        // Adds ActivityRef as a secondary type and saves a second mapping to the
                        // same holder, so a lookup of ActivityRef with the same qualifier gets the
                        // same instance. The key reads "app.core.ActivityRef:upstream:" followed
                        // by Scopes.PROVIDER_PREFIX.
                        iconDefinition.setSecondaryTypes(CollectionsKt.plus(iconDefinition.getSecondaryTypes(), activityKey));
                        module.saveMapping(KClassExtKt.getFullName(activityKey) + ":" + qualifierName + ":"
                                + Scopes.PROVIDER_PREFIX, iconHolder);
                        FactoryBlock lookupBlock = new FactoryBlock(8);
                        BeanDefinition lookupDefinition = new BeanDefinition(ROOT, JvmClassMappingKt.getKotlinClass(AppLookup.class),
                                null, lookupBlock, Kind.Factory, NONE);
                        module.indexPrimaryType(new FactoryInstanceFactory(lookupDefinition));
                        SingleBlock widgetBlock = new SingleBlock(4);
                        // Koin's bind adds BindingTarget as a secondary type of the widget
                        // singleton and saves a mapping for it, so a lookup of either type
                        // resolves to the same instance.
                        DefinitionBindingKt.bind(new KoinDefinition(module,
                                single(new BeanDefinition(ROOT, JvmClassMappingKt.getKotlinClass(WidgetProvider.class),
                                null, widgetBlock, Kind.Singleton, NONE), module)),
                                JvmClassMappingKt.getKotlinClass(BindingTarget.class));
                        // Runs case 19 on the dock definition, which adds ColorProvider as a
                        // secondary type.
                        SwitchTask dockOptions = new SwitchTask(19);
                        SingleBlock dockBlock = new SingleBlock(3);
                        SingleInstanceFactory dockHolder = single(new BeanDefinition(ROOT, JvmClassMappingKt.getKotlinClass(DockProvider.class),
                                null, dockBlock, Kind.Singleton, NONE), module);
                        OptionDSLKt.onOptions(new KoinDefinition(module, dockHolder), dockOptions);
                        SingleBlock storeBlock = new SingleBlock(5);
                        SingleInstanceFactory storeHolder = single(new BeanDefinition(ROOT, JvmClassMappingKt.getKotlinClass(dralalio.launcher.categorization.CategoryStore.class),
                                null, storeBlock, Kind.Singleton, NONE), module);
                        OptionDSLKt.onOptions(new KoinDefinition(module, storeHolder), null);
                        return done;
                    }
                case 18:
                    {
                        BeanDefinition definition = (BeanDefinition) arg;
                        // CollectionsKt.plus returns a new list, so the result must be stored back
                        // with setSecondaryTypes; the list held before is not changed.
                        List keys = CollectionsKt.plus(definition.getSecondaryTypes(),
                                JvmClassMappingKt.getKotlinClass(dralalio.launcher.categorization.CategorySource.class));
                        definition.setSecondaryTypes(keys);
                        return done;
                    }
                case 19:
                    {
                        BeanDefinition definition = (BeanDefinition) arg;
                        // Same pattern as case 18, adding ColorProvider instead of CategorySource.
                        List keys = CollectionsKt.plus(definition.getSecondaryTypes(),
                                JvmClassMappingKt.getKotlinClass(ColorProvider.class));
                        definition.setSecondaryTypes(keys);
                        return done;
                    }
                case 20:
                    {
                        // Writes every flag with a fixed value, so earlier settings are
                        // overwritten rather than merged.
                        FeatureFlags flags = (FeatureFlags) arg;
                        flags.hideLabels = false;
                        flags.showIcons = true;
                        flags.showBadges = true;
                        flags.animate = true;
                        flags.vibrate = true;
                        flags.compact = true;
                        flags.autoHide = true;
                        flags.dim = true;
                        flags.isWrap = true;
                        flags.legacy = false;
                        flags.mode = Mode.DEFAULT;
                        return done;
                    }
                case 21:
                    {
                        LottieAnimationView view = (LottieAnimationView) arg;
                        // Palette entries are fetched by index from the view's context; this
                        // animation uses indices 0 to 4.
                        ColorPalette palette = new ColorPalette(5);
                        // Fetched once because the Squircle and Checkmark layers both use it.
                        int primaryColor = palette.colorAt(view.getContext(), 0).color;
                        LottieTint.setLayerColor(view, "Squircle", primaryColor);
                        LottieTint.setLayerColor(view, "Pen",
                                palette.colorAt(view.getContext(), 4).color);
                        LottieTint.setLayerColor(view, "Hexagon",
                                palette.colorAt(view.getContext(), 1).color);
                        LottieTint.setLayerColor(view, "Circle",
                                palette.colorAt(view.getContext(), 2).color);
                        LottieTint.setLayerColor(view, "ZigZag",
                                palette.colorAt(view.getContext(), 3).color);
                        // Taken from the theme's backgroundColor attribute instead of the palette,
                        // so this layer follows the current theme.
                        LottieTint.setLayerColor(view, "PenBackground",
                                ThemeAttrs.resolveColor(view.getContext(), R.attr.backgroundColor,
                                null, 6));
                        LottieTint.setLayerColor(view, "Checkmark", primaryColor);
                        return done;
                    }
                case 22:
                    {
                        LottieAnimationView view = (LottieAnimationView) arg;
                        ColorPalette palette = new ColorPalette(5);
                        // Layers take palette indices 1 to 4; Circle1 and Line share index 4, and
                        // Circle4 and CircleForeground share index 3.
                        LottieTint.setLayerColor(view, "NiagaraPro",
                                palette.colorAt(view.getContext(), 1).color);
                        LottieTint.setLayerColor(view, "Circle1",
                                palette.colorAt(view.getContext(), 4).color);
                        LottieTint.setLayerColor(view, "Circle2",
                                palette.colorAt(view.getContext(), 1).color);
                        LottieTint.setLayerColor(view, "Circle3",
                                palette.colorAt(view.getContext(), 2).color);
                        LottieTint.setLayerColor(view, "Circle4",
                                palette.colorAt(view.getContext(), 3).color);
                        LottieTint.setLayerColor(view, "CircleForeground",
                                palette.colorAt(view.getContext(), 3).color);
                        LottieTint.setLayerColor(view, "Line",
                                palette.colorAt(view.getContext(), 4).color);
                        return done;
                    }
                case 23:
                    {
                        LottieAnimationView view = (LottieAnimationView) arg;
                        ColorPalette palette = new ColorPalette(3);
                        // The three colours are resolved once and reused: dark from index 0, light
                        // from index 1 and background from the theme's backgroundColorSecondary
                        // attribute.
                        int backgroundColor = ThemeAttrs.resolveColor(view.getContext(),
                                R.attr.backgroundColorSecondary, null, 6);
                        int darkColor = palette.colorAt(view.getContext(), 0).color;
                        int lightColor = palette.colorAt(view.getContext(), 1).color;
                        LottieTint.setLayerColor(view, "W2IconDark", darkColor);
                        LottieTint.setLayerColor(view, "W2IconDark", darkColor);
                        LottieTint.setLayerColor(view, "W2LineFgDark", darkColor);
                        LottieTint.setLayerColor(view, "W2LineFgLight", lightColor);
                        LottieTint.setLayerColor(view, "W2Bg", darkColor);
                        LottieTint.setLayerColor(view, "W2Bg2", backgroundColor);
                        LottieTint.setLayerColor(view, "W1Icon", darkColor);
                        LottieTint.setLayerColor(view, "W1LineDark", darkColor);
                        LottieTint.setLayerColor(view, "W1LineLight", lightColor);
                        LottieTint.setLayerColor(view, "W1Bg", backgroundColor);
                        LottieTint.setLayerColor(view, "W2IconLight", lightColor);
                        LottieTint.setLayerColor(view, "W2Line", lightColor);
                        return done;
                    }
                case 24:
                    {
                        AlertDialogBuilder builder = (AlertDialogBuilder) arg;
                        Context context = builder.context;
                        AlertDialogBuilder.setTitle(builder,
                                DialogTexts.build(context,
                                R.string.keep_new_default_launcher_dialog_title_v2, builder,
                                R.string.keep_new_default_launcher_dialog_message_v2), 6);
                        // Sets an icon, a keep button and a switch-back button but does not show
                        // the dialog; that is left to the caller.
                        AlertDialogBuilder.setIcon(builder, R.drawable.ic_ip_act_home, 2);
                        AlertDialogBuilder.setPositiveButton(builder, context.getText(R.string.button_keep), null,
                                false, false, null, 62);
                        AlertDialogBuilder.setNegativeButton(builder, context.getText(R.string.button_switch_back),
                                null, 6);
                        return done;
                    }
                case 25:
                    {
                        CoroutineContext.Element element = (CoroutineContext.Element) arg;
                        // Returns null for any element that is not a CoroutineDispatcher.
                        return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
                    }
                case 26:
                    {
                        VibrationBuilder composition = (VibrationBuilder) arg;
                        // Two spin primitives in a row, the second with 0.13 instead of 0.2.
                        composition.addPrimitive(0.2F, VibrationEffect.Composition.PRIMITIVE_SPIN, 0);
                        composition.addPrimitive(0.13F, VibrationEffect.Composition.PRIMITIVE_SPIN, 0);
                        return done;
                    }
                case 27:
                    {
                        Module module = (Module) arg;
                        // Registers eight root-scope singletons with no qualifier, one per type,
                        // whose bodies come from SingleBlock ids 6 to 13 in that order.
                        SingleBlock settingsBlock = new SingleBlock(6);
                        SingleInstanceFactory settingsHolder = single(new BeanDefinition(ROOT, JvmClassMappingKt.getKotlinClass(SettingsProvider.class),
                                null, settingsBlock, Kind.Singleton, NONE), module);
                        OptionDSLKt.onOptions(new KoinDefinition(module, settingsHolder), null);
                        SingleBlock appsBlock = new SingleBlock(7);
                        SingleInstanceFactory appsHolder = single(new BeanDefinition(ROOT, JvmClassMappingKt.getKotlinClass(AppsProvider.class),
                                null, appsBlock, Kind.Singleton, NONE), module);
                        OptionDSLKt.onOptions(new KoinDefinition(module, appsHolder), null);
                        SingleBlock gridBlock = new SingleBlock(8);
                        SingleInstanceFactory gridHolder = single(new BeanDefinition(ROOT, JvmClassMappingKt.getKotlinClass(GridProvider.class),
                                null, gridBlock, Kind.Singleton, NONE), module);
                        OptionDSLKt.onOptions(new KoinDefinition(module, gridHolder), null);
                        SingleBlock hiddenBlock = new SingleBlock(9);
                        SingleInstanceFactory hiddenHolder = single(new BeanDefinition(ROOT, JvmClassMappingKt.getKotlinClass(HiddenProvider.class),
                                null, hiddenBlock, Kind.Singleton, NONE), module);
                        OptionDSLKt.onOptions(new KoinDefinition(module, hiddenHolder), null);
                        SingleBlock iconPackBlock = new SingleBlock(10);
                        SingleInstanceFactory iconPackHolder = single(new BeanDefinition(ROOT, JvmClassMappingKt.getKotlinClass(IconPackProvider.class),
                                null, iconPackBlock, Kind.Singleton, NONE), module);
                        OptionDSLKt.onOptions(new KoinDefinition(module, iconPackHolder), null);
                        SingleBlock tagBlock = new SingleBlock(11);
                        SingleInstanceFactory tagHolder = single(new BeanDefinition(ROOT, JvmClassMappingKt.getKotlinClass(TagProvider.class),
                                null, tagBlock, Kind.Singleton, NONE), module);
                        OptionDSLKt.onOptions(new KoinDefinition(module, tagHolder), null);
                        SingleBlock labelBlock = new SingleBlock(12);
                        SingleInstanceFactory labelHolder = single(new BeanDefinition(ROOT, JvmClassMappingKt.getKotlinClass(LabelProvider.class),
                                null, labelBlock, Kind.Singleton, NONE), module);
                        OptionDSLKt.onOptions(new KoinDefinition(module, labelHolder), null);
                        SingleBlock spanBlock = new SingleBlock(13);
                        SingleInstanceFactory spanHolder = single(new BeanDefinition(ROOT, JvmClassMappingKt.getKotlinClass(SpanProvider.class),
                                null, spanBlock, Kind.Singleton, NONE), module);
                        OptionDSLKt.onOptions(new KoinDefinition(module, spanHolder), null);
                        return done;
                    }
                case 28:
                    {
                        // The UNION returns distinct (id, type) pairs: icons matched through both
                        // an app and a shortcut appear only once.
                        QueryCursor cursor = ((Database) arg)
                                .query("\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN App AE ON CIE.id = AE.custom_icon_id\n            WHERE AE.flags & 768 = 0\n                AND CIE.flags & 1 = 1\n            UNION\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN Shortcut SE ON CIE.id = SE.custom_icon_id\n            WHERE SE.flags & 2 != 0\n                AND CIE.flags & 1 = 1\n        ");
                        ArrayList<CustomIconRef> list;
                        // The cursor is closed in finally, so it is released even when a read or
                        // an add throws.
                        try {
                            list = new ArrayList<>();
                            while (cursor.step()) {
                                // Columns are read as long and narrowed to int, so values outside
                                // the int range keep only their low 32 bits.
                                int itemId = (int) cursor.getLong(0);
                                int itemType = (int) cursor.getLong(1);
                                list.add(new CustomIconRef(itemId, itemType));
                            }
                        } finally {
                            cursor.close();
                        }
                        // An empty result set gives an empty list, never null.
                        return list;
                    }
                default:
                    {
                        // Reached for every id without its own case; it returns a lazy Sequence
                        // over the group's items, which reads the collection only when iterated.
                        Collection items = ((ColorGroup) arg).items;
                        return CollectionsKt.asSequence(items);
                    }
            }
        } catch (Throwable thrown) {
            // Catches every throwable, including checked ones from the calls above, and rethrows
            // it unchanged.
            throw sneakyThrow(thrown);
        }
    }
}
