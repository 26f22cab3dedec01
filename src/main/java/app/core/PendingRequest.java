package app.core;

import java.util.function.Consumer;

/** A request that waits for the activity result with its request code. */
public final class PendingRequest {
    public final ResultRegistryImpl owner;
    public final int requestCode;
    public final Consumer<ActivityResultData> callback;

    public PendingRequest(ResultRegistryImpl owner, int requestCode, Consumer<ActivityResultData> callback) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.callback = callback;
    }
}
