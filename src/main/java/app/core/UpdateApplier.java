/*
 * Applies a queued update by running its change on the calling thread.
 */
package app.core;

public final class UpdateApplier {
    private UpdateApplier() {}

    public static void apply(UpdateRequest request) {
        request.change.run();
    }
}
