/*
 * Wraps a country code. validate checks a code against the platform's list of ISO country codes.
 */
package app.core;

import java.util.Arrays;
import java.util.Locale;

// An ISO 3166-1 alpha-2 country code, upper case.
public final class CountryCode {
    public final String code;

    public CountryCode(String code) {
        this.code = code;
    }

    public static void validate(String code) {
        // The list holds upper-case codes, so "de" fails where "DE" passes.
        if (!Arrays.asList(Locale.getISOCountries()).contains(code)) {
            throw new IllegalArgumentException("Not an ISO 3166-1 alpha-2 country code: " + code);
        }
    }
}
