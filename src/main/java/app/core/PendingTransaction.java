/*
 * Begins a transaction on the host's support fragment manager as soon as it is built, and queues
 * replacements on it until it is committed.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

// A fragment transaction being built on a host's fragment manager, run by fragmentManager.commit.
public final class PendingTransaction {
    public final FragmentState fragmentManager;
    final FragmentTransaction transaction;
    public boolean addToBackStack;
    public boolean reorderingAllowed;

    public PendingTransaction(FragmentState state) {
        this.fragmentManager = state;
        this.transaction = state.getSupportFragmentManager().beginTransaction();
    }

    public void replace(int containerId, Fragment fragment, String tag, int defaults) {
        // Replacing removes any fragments already in that container once the transaction commits.
        transaction.replace(containerId, fragment, tag);
    }
}
