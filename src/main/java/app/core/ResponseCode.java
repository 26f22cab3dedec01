/*
 * Billing response codes with their numeric values, plus a static map from number to constant that
 * is filled once when the class initializes.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/** The billing response codes by name, for printing a ResponseStatus. */
public enum ResponseCode {
    RESPONSE_CODE_UNSPECIFIED(-999),
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    NETWORK_ERROR(12);

    /**
     * A number that is not listed, such as 9, has no entry, so a lookup returns null. Every code
     * here is distinct, so no put overwrites another.
     */
    public static final Map<Integer, ResponseCode> codes = new HashMap<>();

    static {
        // The static block runs after all the constants exist, so values() is complete at this
        // point.
        for (ResponseCode code : values()) {
            codes.put(code.code, code);
        }
    }

    public final int code;

    ResponseCode(int code) {
        this.code = code;
    }
}
