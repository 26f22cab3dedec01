/*
 * Records that one launcher item takes its icon from the given icon pack. When the dialog's button
 * invokes it, the pack's package is stored for the item in the loader's icon-source map.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The default-icon dialog's negative button: the item takes the icon pack's icon. */
public final class NegativeClickAction implements Action {
    public final IconPackLoader loader;
    public final LauncherItem item;
    public final String packPackage;
    public final CreditsStore credits;

    public NegativeClickAction(IconPackLoader loader, LauncherItem item, String packPackage, CreditsStore credits,
            Continuation completion) {
        this.loader = loader;
        this.item = item;
        this.packPackage = packPackage;
        this.credits = credits;
    }

    @Override
    public Object invoke(Object dialog) {
        // This is a plain map put, so a later choice for the same item replaces the earlier one.
        // invoke always returns Unit.
        loader.iconSources.put(item, packPackage);
        return Unit.INSTANCE;
    }
}
