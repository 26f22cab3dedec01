package app.core;

// Preconditions.noBranchMatched under the name the dispatch lines call it by.
public final class WhenErrors {
    private WhenErrors() {}

    public static void noBranchMatched() {
        Preconditions.noBranchMatched();
    }
}
