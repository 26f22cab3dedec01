package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/** Completes the review flow's task when the review dialog reports back, whatever the answer. */
public final class ReviewResultReceiver extends ResultReceiver {
    private final TaskCompletionSource completionSource;

    public ReviewResultReceiver(Handler handler, TaskCompletionSource completionSource) {
        super(handler);
        this.completionSource = completionSource;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // The review service never tells whether a review was left.
        completionSource.trySetResult(null);
    }
}
