/*
 * Keeps a comma-separated list of registered module names, starting with one fixed entry; the set
 * makes each name appear only once.
 */
package app.core;

import java.util.HashSet;

public abstract class ModuleRegistry {
  public static final HashSet registeredNames = new HashSet<>();
  public static String moduleNames = "media3.common";

  
  public static synchronized void registerModule(String name) {
    if (registeredNames.add(name)) {
      moduleNames += ", " + name;
    }
  }
}
