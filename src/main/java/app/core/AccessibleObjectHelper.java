package app.core;

import java.lang.reflect.AccessibleObject;

/**
 * One shared helper, fixed when the class initializes. Callers reach it through instance.
 */
public abstract class AccessibleObjectHelper {
  // Picks the implementation by the runtime's major version.
  public static final AccessibleObjectHelper instance = (RuntimeVersion.MAJOR < 9) ? new LegacyAccessibleObjectHelper()
          : new ModernAccessibleObjectHelper();

  public abstract void setAccessible(AccessibleObject ao);
}
