package app.core;

/** Holds the content that a dialog button loads again (a Refresher). */
public final class RefreshHolder {
    public final Object providerInfo;

    public RefreshHolder(Object providerInfo) {
        this.providerInfo = providerInfo;
    }
}
