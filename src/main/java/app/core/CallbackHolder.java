package app.core;

/** The weak memory cache beside an image memory cache (kind 10). */
public final class CallbackHolder {
    public final int kind;

    public CallbackHolder(int kind, byte unused) {
        this.kind = kind;
    }
}
