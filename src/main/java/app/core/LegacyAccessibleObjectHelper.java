package app.core;

import java.lang.reflect.AccessibleObject;

/** Before Java 9 (and on Android) every member can simply be opened. */
public final class LegacyAccessibleObjectHelper extends AccessibleObjectHelper {
    @Override
    public void setAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
