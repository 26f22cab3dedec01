/*
 * Opens PurchaseProActivity against a purchase backend that serves a given price list, then checks
 * the rows built from the offers and what a row click does. open starts the backend and sets
 * launcher.purchaseBackend. It registers an offer listener before setup so the first update cannot
 * be missed. It then polls, idling the main looper, until the listener fires, and returns the row
 * container. stop closes the backend and clears the property after each test.
 */
package dralalio.launcher.purchase.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stubs.purchase.PurchaseBackend;

@RunWith(RobolectricTestRunner.class)
public class PurchaseProActivityTest {
    /**
     * This is set by open, which every test here calls before stop runs.
     */
    private PurchaseBackend backend;
    private PurchaseProActivity screen;

    @After
    public void stop() {
        backend.close();
        System.clearProperty("launcher.purchaseBackend");
    }

    // Opens the screen on a backend offering priceList and returns its rows once the offers are in.
    private ViewGroup open(String priceList) throws IOException, InterruptedException {
        backend = PurchaseBackend.start(0, priceList);
        System.setProperty("launcher.purchaseBackend", backend.baseUrl());
        ActivityController<PurchaseProActivity> controller = Robolectric.buildActivity(PurchaseProActivity.class);
        screen = controller.get();
        AtomicBoolean told = new AtomicBoolean();
        // The listener is added after get but before setup, so it is already in place when setup
        // asks for the offers. The cast lets the Java lambda stand as a Kotlin Function0.
        screen.repository.getOfferListeners().add((Function0<Unit>) () -> {
            told.set(true);
            return Unit.INSTANCE;
        });
        controller.setup();
        // The loop tries up to 500 times at 10 ms, about five seconds. Each pass idles the main
        // looper so that work posted back to it runs.
        for (int i = 0; i < 500 && !told.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(told.get());
        // The rows are the first child of the content frame.
        return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void listsEachOfferedLicenceAndARowClickOpensItsCheckout() throws Exception {
        // Two offers give two rows in the order of the price list. Each row shows the capitalized
        // offer type followed by its price.
        ViewGroup rows = open("{\"yearly\":{\"price\":\"19.99 EUR\"},\"lifetime\":{\"price\":\"49.99 EUR\"}}");
        assertEquals(2, rows.getChildCount());
        assertEquals("Yearly 19.99 EUR", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("Lifetime 49.99 EUR", ((TextView) rows.getChildAt(1)).getText().toString());

        rows.getChildAt(1).performClick();
        // MultiLambda kind 0 logs the product; the checkout page opens, where the purchase would be made
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.equals("lifetime")));
        // The checkout address is the backend's base URL plus /purchase/checkout, with the clicked
        // offer's type as the query.
        assertEquals(backend.baseUrl() + "/purchase/checkout?type=lifetime",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void showsNoRowWhenTheBackendOffersNothing() throws Exception {
        // With a null price list the offer listener still fires, and the screen builds no rows.
        assertEquals(0, open(null).getChildCount());
    }
}
