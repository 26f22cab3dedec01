/*
 * Drives MenuActionHandler with two codes. Code 14 reloads licence offers through a LicenseHolder,
 * and code 25 opens the at-a-glance styles activity through a TaskHolder, using the clicked view's
 * context. The licence test serves one yearly offer from a local PurchaseBackend and idles the
 * main looper until the repository stops loading. The styles test checks the started intent, the
 * analytics entry, and the error toast shown when the view's context is the application.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceStylesActivity;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.purchase.PurchaseBackend;

/** MenuActionHandler's licence retry and its at-a-glance styles entry. */
@RunWith(RobolectricTestRunner.class)
public class MenuActionHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PurchaseBackend backend;

    @After
    public void stop() {
        if (backend != null) {
            backend.close();
        }
    }

    @Test
    public void theLicenceRetryLoadsTheOffersAgainAndGrantsNothing() throws Exception {
        backend = PurchaseBackend.start(0, "{\"yearly\":{\"price\":\"19.99 EUR\"}}");
        LicenseRepository repository = new LicenseRepository(app, new StripePurchaseClient(backend.baseUrl()));
        // A one-element array, so the Java lambda can increment a counter it captures.
        int[] told = {0};
        // The listener is a Kotlin Function0, so the Java lambda must return Unit.INSTANCE.
        repository.getOfferListeners().add((kotlin.jvm.functions.Function0<Unit>) () -> {
            told[0]++;
            return Unit.INSTANCE;
        });
        // a load that never finished would hold a plain reload back
        repository.loading = true;

        // Code 14 must start a load even though loading is already true, and must clear the flag
        // when it finishes.
        new MenuActionHandler(14).invoke(new LicenseHolder(app, repository), new View(app));
        // Polls up to 500 times, 10 ms apart (about five seconds), idling the main looper each
        // time so posted results can run, and stops as soon as loading turns false.
        for (int i = 0; i < 500 && repository.loading; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertFalse(repository.loading);
        // One notification: the forced reload ran exactly once.
        assertEquals(1, told[0]);
        assertEquals("19.99 EUR", repository.getLicenseOffers().yearly.primary.price);
        // offers only: no checkout is opened, no licence taken
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theAtAGlanceStylesScreenOpensFromTheClickedViewOrTheErrorShows() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MenuActionHandler open = new MenuActionHandler(25);

        // The view belongs to the activity, so the intent is started from it and recorded on the
        // activity's shadow.
        open.invoke(new TaskHolder(null, null, null, null), new View(home));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AtAGlanceStylesActivity.class.getName(), started.getComponent().getClassName());
        // Filtering on this event name means other Analytics entries do not affect the count.
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").stream()
                .filter(log -> log.msg.equals("menu_open_at_a_glance_styles")).count());

        // outside a screen the activity can't start
        open.invoke(new TaskHolder(null, null, null, null), new View(app));
        // When the start fails, the handler shows the generic error_unknown toast instead of
        // throwing.
        assertEquals(app.getString(R.string.error_unknown), ShadowToast.getTextOfLatestToast());
    }
}
