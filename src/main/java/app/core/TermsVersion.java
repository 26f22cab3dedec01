package app.core;

/** A version of the terms a user may have accepted, by its stored code. */
public enum TermsVersion {
    V1(1),
    V2(2);

    public final int code;

    TermsVersion(int code) {
        this.code = code;
    }

    // null for a code that no known version has.
    public static TermsVersion fromCode(Integer code) {
        for (TermsVersion version : values()) {
            if (code != null && version.code == code) {
                return version;
            }
        }
        return null;
    }
}
