package app.core;

import java.lang.reflect.Method;

/** View.computeFitSystemWindows, looked up once by reflection before API 29. */
public final class ComputeFitHelper {
    public static boolean computed;
    public static Method computeMethod;

    private ComputeFitHelper() {
    }
}
