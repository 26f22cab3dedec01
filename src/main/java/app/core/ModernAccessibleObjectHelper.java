package app.core;

import java.lang.reflect.AccessibleObject;

/**
 * From Java 9 a module may refuse to open its members; such a member stays closed instead of
 * throwing here, and the reflective access that follows reports it.
 */
public final class ModernAccessibleObjectHelper extends AccessibleObjectHelper {
    @Override
    public void setAccessible(AccessibleObject ao) {
        ao.trySetAccessible();
    }
}
