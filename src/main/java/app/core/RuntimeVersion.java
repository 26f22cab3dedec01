package app.core;

/** The major version of the Java runtime: "1.8.0_292" is 8, "17.0.2" is 17; Android reports "0". */
public final class RuntimeVersion {
    public static final int MAJOR = major(System.getProperty("java.version", "0"));

    private RuntimeVersion() {
    }

    static int major(String version) {
        String[] parts = version.split("[._+-]");
        int first = parseLeadingDigits(parts[0]);
        // before Java 9 the major version came second, after "1."
        return first == 1 && parts.length > 1 ? parseLeadingDigits(parts[1]) : first;
    }

    private static int parseLeadingDigits(String part) {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
    }
}
