/*
 * Builds text from a prefix, two ints and a middle string, in that order.
 */
package app.core;

public final class StringHelper {
    private StringHelper() {
    }

    // "HTTP " + 500 + " on attempt " + 2
    public static String concat(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }
}
