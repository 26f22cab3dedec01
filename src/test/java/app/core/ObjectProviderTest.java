/*
 * Exercises two values that ObjectProvider builds, picked by the integer it is given: a serializer
 * for a map of offers keyed by licence type, and a user-agent string.
 */
package app.core;

import static app.core.LazySerializerProviderTest.roundTrip;
import static org.junit.Assert.assertEquals;

import dralalio.launcher.backend.purchase.stripe.model.ProLicenseType;
import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.serialization.KSerializer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectProviderTest {
    @Test
    public void pricingOffersRoundTripByLicenceType() {
        Map<Object, Object> offers = new LinkedHashMap<>();
        offers.put(ProLicenseType.LIFETIME, new PurchaseOffer("49 €", null, null));
        offers.put(ProLicenseType.YEARLY, new PurchaseOffer("9 €", 7, "12 €"));
        // In the expected JSON, null optional fields are left out and the enum keys are written in
        // lower case. The decoded map must equal the original.
        assertEquals(offers, roundTrip((KSerializer) new ObjectProvider(15).invoke(), offers,
                "{\"lifetime\":{\"price\":\"49 €\"},\"yearly\":{\"price\":\"9 €\",\"freeTrial\":7,\"alternativePrice\":\"12 €\"}}"));
    }

    @Test
    public void userAgentNamesVersionSdkAndMaker() {
        // Under Robolectric the SDK level reads as 35 and the manufacturer as robolectric, which
        // gives this exact string.
        assertEquals("NL/1.16.15 SDK/35 MF/robolectric", new ObjectProvider(2).invoke());
    }
}
