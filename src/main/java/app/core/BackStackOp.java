package app.core;

import java.util.List;

/**
 * A change to a navigation stack: popTimes below zero drops that many entries from the top,
 * never leaving fewer than limit.
 */
public final class BackStackOp {
    public final NavigationController controller;
    public final int popTimes;
    public final int limit;

    public BackStackOp(NavigationController controller, int popTimes, int limit) {
        this.controller = controller;
        this.popTimes = popTimes;
        this.limit = limit;
    }

    public void applyTo(List<?> entries) {
        for (int i = popTimes; i < 0 && entries.size() > limit; i++) {
            entries.remove(entries.size() - 1);
        }
    }
}
