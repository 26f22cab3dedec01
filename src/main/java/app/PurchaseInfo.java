package app;

// A product offered on the purchase screen; the id may be missing.
public final class PurchaseInfo {
    public final String productId;

    public PurchaseInfo(String productId) {
        this.productId = productId;
    }
}
