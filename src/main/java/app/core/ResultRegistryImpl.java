/*
 * Pairs each started request's code with its callback in a pending list, then starts the activity.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import java.util.function.Consumer;

public final class ResultRegistryImpl implements ResultRegistry {
    public final PendingRequests pending = new PendingRequests();

    @Override
    public void startForResult(Activity activity, Intent intent, int requestCode, Consumer<ActivityResultData> callback) {
        // Listed first, so the entry already exists when the result comes back.
        pending.requests.add(new PendingRequest(this, requestCode, callback));
        activity.startActivityForResult(intent, requestCode);
    }
}
