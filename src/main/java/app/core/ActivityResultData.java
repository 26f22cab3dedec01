package app.core;

import android.content.Intent;

/** What an activity started for a result sent back. */
public final class ActivityResultData {
    public final Intent intent;
    public final int resultCode;

    public ActivityResultData(Intent intent, int resultCode) {
        this.intent = intent;
        this.resultCode = resultCode;
    }
}
