/*
 * Passes the case where no branch matched on to Preconditions.noBranchMatched.
 */
package app.core;

public final class WhenBranches {
    private WhenBranches() {
    }

    public static void noMatch() {
        Preconditions.noBranchMatched();
    }
}
