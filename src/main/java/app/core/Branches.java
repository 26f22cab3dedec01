package app.core;

import kotlin.NoWhenBranchMatchedException;

public final class Branches {
    private Branches() {}

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
