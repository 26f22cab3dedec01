/*
 * Static factory that builds an OfferItem from a price, a boxed free-trial value, a license type
 * and a purchase callback, passing each straight through.
 */
package app.core;

import dralalio.launcher.backend.purchase.stripe.model.ProLicenseType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OfferItemFactory {
    private OfferItemFactory() {
    }

    public static OfferItem create(String price, Integer freeTrial, ProLicenseType type, Function1<? super ProLicenseType, Unit> onPurchase) {
        return new OfferItem(price, freeTrial, type, onPurchase);
    }
}
