package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Run when an icon pack's default-icon dialog closes (kind 19): the pack counts as answered. */
public final class IconPackCallback implements Action {
    public final IconPackLoader loader;
    public final String packPackage;
    public final int kind;

    public IconPackCallback(IconPackLoader loader, String packPackage, Continuation completion, int kind) {
        this.loader = loader;
        this.packPackage = packPackage;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog) {
        loader.answered.add(packPackage);
        return Unit.INSTANCE;
    }
}
