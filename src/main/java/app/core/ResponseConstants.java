package app.core;

import android.content.Intent;
import android.os.Bundle;

/** The billing response code that a store activity's result intent carries ("RESPONSE_CODE"). */
public final class ResponseConstants {
    private static final int OK = 0;
    private static final int ERROR = 6;

    public final int value;

    private ResponseConstants(int value) {
        this.value = value;
    }

    // No intent or no extras is an error; extras without a code mean OK; a code that is not an
    // int is an error.
    public static ResponseConstants getCode(Intent intent, String tag) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return new ResponseConstants(ERROR);
        }
        Object code = extras.get("RESPONSE_CODE");
        if (code == null) {
            return new ResponseConstants(OK);
        }
        return new ResponseConstants(code instanceof Integer ? (Integer) code : ERROR);
    }
}
