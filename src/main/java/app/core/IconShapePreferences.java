/*
 * Exposes icon shape settings backed by SharedPreferences: the persisted shape id and a flag for
 * reshaping non-adaptive icons. The constructor wraps each key in a preference object with its own
 * PreferenceChangeCallback. It also seeds a MutableStateFlow with the shape read at construction
 * time. getPersistedIconShape maps the stored id back to an IconShape, reporting unknown ids and
 * falling back to the default. getShouldReshapeNonAdaptiveIcons reads the observed flag's current
 * value.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.icon.IconShape;
import dralalio.launcher.icon.IconShape$Companion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class IconShapePreferences
        implements PreferenceGroup {
    /**
     * Property references indexed by the getters: slot 0 for the shape id, slot 1 for the reshape
     * flag.
     */
    public static final KProperty[] properties;
    public final StoredPreference shapePreference;
    public final ObservedPreference reshapePreference;
    
    public final MutableStateFlow iconShape;
    
    public Function0<Unit> shapeListener;
    
    static {
        final MutablePropertyReference1Impl shapeIdProperty = new MutablePropertyReference1Impl(IconShapePreferences.class, "persistedIconShapeId", "getPersistedIconShapeId()I", 0);
        final MutablePropertyReference1Impl reshapeProperty = new MutablePropertyReference1Impl(IconShapePreferences.class, "shouldReshapeNonAdaptiveIcons", "getShouldReshapeNonAdaptiveIcons()Z", 0);
        properties = new KProperty[] { shapeIdProperty, reshapeProperty };
    }
    
    public IconShapePreferences( final SharedPreferences sharedPreferences) {
        // A missing key reads as the id of IconShape.DEFAULT.
        final StoredPreference shapePreference = PreferenceValues.intPreference(sharedPreferences, "dralalio.launcher.key.ICON_SHAPE", IconShape.DEFAULT.id);

        final PreferenceChangeCallback shapeCallback = new PreferenceChangeCallback(this, 0);
        shapePreference.addChangeListener(shapeCallback);
        // Assigned before getPersistedIconShape runs on the next line, which reads this field;
        // swapping the order would dereference a null preference.
        this.shapePreference = shapePreference;

        IconShape iconShape = getPersistedIconShape();
        this.iconShape = StateFlowKt.MutableStateFlow(iconShape);
        // Reshaping defaults to on when the key is absent.
        StoredPreference reshapePreference = PreferenceValues.booleanPreference(sharedPreferences, "dralalio.launcher.key.RESHAPE_NON_ADAPTIVE_ICONS", true);

        final PreferenceChangeCallback reshapeCallback = new PreferenceChangeCallback(this,1);

        this.reshapePreference = new ObservedPreference(reshapePreference,reshapeCallback);
    }
    
    public final IconShape getPersistedIconShape() {
        final KProperty property = IconShapePreferences.properties[0];
        final int intValue = ((Number) this.shapePreference.getValue()).intValue();
        // If the stored int has no matching IconShape, fromId yields null and the branch below
        // handles it.
        final IconShape shape = IconShape$Companion.fromId(intValue);
        if (shape == null) {
            // Unknown stored id: report it and fall back to the default shape
            final IllegalStateException exception = new IllegalStateException(ExceptionFactory.message("Unknown icon shape id: ", intValue));
            ErrorReporter.report(exception);
            return IconShape.DEFAULT;
        }
        return shape;
    }

    public final boolean getShouldReshapeNonAdaptiveIcons() {
        final KProperty property = IconShapePreferences.properties[1];
        // Reads the ObservedPreference's cached currentValue rather than SharedPreferences;
        // unboxing throws if that value is null.
        return (Boolean) this.reshapePreference.currentValue;
    }
}
