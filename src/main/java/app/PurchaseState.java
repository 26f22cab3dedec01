package app;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

// The purchase screen a product click belongs to.
public final class PurchaseState {
    public final PurchaseProActivity activity;

    public PurchaseState(PurchaseProActivity activity) {
        this.activity = activity;
    }
}
