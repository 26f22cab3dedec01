package app.core;

import androidx.fragment.app.FragmentManager;

// An activity whose fragment manager runs the dispatcher's fragment transactions.
public interface FragmentState {
    FragmentManager getSupportFragmentManager();

    // Runs the transaction at once, as commitNow does.
    default void commit(PendingTransaction txn, boolean allowStateLoss) {
        txn.transaction.setReorderingAllowed(txn.reorderingAllowed);
        if (allowStateLoss) {
            txn.transaction.commitNowAllowingStateLoss();
        } else {
            txn.transaction.commitNow();
        }
    }
}
