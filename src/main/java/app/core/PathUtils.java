package app.core;

public final class PathUtils {
    private PathUtils() {
    }

    // One '/' between the parts, whether or not the first ends with one.
    public static String join(String parent, String child) {
        return parent.endsWith("/") ? parent + child : parent + "/" + child;
    }
}
