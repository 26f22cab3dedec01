/*
 * Holds pending requests in order; remove drops the first equal entry, if any.
 */
package app.core;

import java.util.ArrayList;

public final class PendingRequests {
    public final ArrayList<PendingRequest> requests = new ArrayList<>();

    public void remove(PendingRequest request) {
        requests.remove(request);
    }
}
