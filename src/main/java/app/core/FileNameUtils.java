package app.core;

public final class FileNameUtils {
    private FileNameUtils() {
    }

    // Counts code points, so a cut never splits a surrogate pair.
    public static String limitLength(String name, int maxLength) {
        if (name.codePointCount(0, name.length()) <= maxLength) {
            return name;
        }
        return name.substring(0, name.offsetByCodePoints(0, maxLength));
    }
}
