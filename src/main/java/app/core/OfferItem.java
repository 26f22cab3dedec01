package app.core;

import dralalio.launcher.backend.purchase.stripe.model.ProLicenseType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** One purchasable licence offer as shown: its price, free-trial days (null: none) and what buying it does. */
public final class OfferItem {
    public final String price;
    public final Integer freeTrial;
    public final ProLicenseType type;
    public final Function1<? super ProLicenseType, Unit> onPurchase;

    OfferItem(String price, Integer freeTrial, ProLicenseType type, Function1<? super ProLicenseType, Unit> onPurchase) {
        this.price = price;
        this.freeTrial = freeTrial;
        this.type = type;
        this.onPurchase = onPurchase;
    }
}
