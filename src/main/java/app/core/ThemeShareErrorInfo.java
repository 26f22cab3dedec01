/*
 * Holds an icon resource id, three texts and an optional link in final fields, and bases equality,
 * hash and string form on all five.
 */
package app.core;

import java.util.Objects;

/**
 * Describes an error that occurred while sharing a theme.
 */
public final class ThemeShareErrorInfo {
    public final int iconRes;
    public final CharSequence reason;
    public final CharSequence reasonDescription;
    public final CharSequence fixDescription;
    public final String learnMoreUrl;

    public ThemeShareErrorInfo(int iconRes, CharSequence reason, CharSequence reasonDescription,
            CharSequence fixDescription, String learnMoreUrl) {
        this.iconRes = iconRes;
        this.reason = reason;
        this.reasonDescription = reasonDescription;
        this.fixDescription = fixDescription;
        this.learnMoreUrl = learnMoreUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null and other classes yield false; the class is final, so no subclass can make equality
        // asymmetric.
        if (!(o instanceof ThemeShareErrorInfo)) {
            return false;
        }
        ThemeShareErrorInfo other = (ThemeShareErrorInfo) o;
        if (iconRes != other.iconRes) {
            return false;
        }
        // Objects.equals calls the left text's own equals, so a String and a different
        // CharSequence with the same characters do not match.
        if (!Objects.equals(reason, other.reason)) {
            return false;
        }
        if (!Objects.equals(reasonDescription, other.reasonDescription)) {
            return false;
        }
        if (!Objects.equals(fixDescription, other.fixDescription)) {
            return false;
        }
        if (!Objects.equals(learnMoreUrl, other.learnMoreUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes fold as h = (h + fieldHash) * 31, with the url added last and not multiplied;
        // iconRes 1 with every text hash 0 and no url gives 31, 961, 29791, then 923521. The three
        // texts are dereferenced, so they must be non-null; only learnMoreUrl may be null.
        int iconHash = Integer.hashCode(iconRes) * 31;
        int reasonHash = (reason.hashCode() + iconHash) * 31;
        int reasonDescriptionHash = (reasonDescription.hashCode() + reasonHash) * 31;
        int fixDescriptionHash = (fixDescription.hashCode() + reasonDescriptionHash) * 31;
        String learnMoreUrl = this.learnMoreUrl;
        return fixDescriptionHash + (learnMoreUrl == null ? 0 : learnMoreUrl.hashCode());
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("ThemeShareErrorInfo(iconRes=")
                .append(iconRes).append(", reason=").append((Object) reason)
                .append(", reasonDescription=").append((Object) reasonDescription).append(", fixDescription=")
                .append((Object) fixDescription).append(", learnMoreUrl="), learnMoreUrl, ")");
    }
}
