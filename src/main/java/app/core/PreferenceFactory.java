package app.core;

// String-building helpers of the toString methods.
public final class PreferenceFactory {
    // Appends the last value and the closing character and returns the text.
    public static String appendAndToString(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
