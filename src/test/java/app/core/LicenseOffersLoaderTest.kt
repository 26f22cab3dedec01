/*
 * Tests LicenseOffersLoader, which fetches purchase offers through a LicenseRepository's client,
 * publishes them as licenseOffers and notifies offerListeners. The client talks to a local
 * PurchaseBackend stub, whose address comes either from the launcher.purchaseBackend system
 * property or from a base URL given to the client. The tests check three things: how backend
 * offers map to yearly and lifetime options, a second attempt after ServerUnreachableException,
 * and clearing the offers after any other failure.
 */
package app.core

import dralalio.launcher.backend.purchase.stripe.model.ProLicenseType
import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer
import dralalio.launcher.util.exception.ServerUnreachableException
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.purchase.PurchaseBackend

@RunWith(RobolectricTestRunner::class)
class LicenseOffersLoaderTest {
    private val context = RuntimeEnvironment.getApplication()
    private var backend: PurchaseBackend? = null

    /**
     * Closes the stub server and clears the property, so the next test does not inherit this
     * test's backend address.
     */
    @After
    fun stop() {
        backend?.close()
        System.clearProperty("launcher.purchaseBackend")
    }

    /**
     * Runs the loader to completion and returns how many times the repository's offer listeners
     * fired, so a test can check that one load notifies exactly once.
     */
    private fun load(repository: LicenseRepository): Int {
        var told = 0
        repository.offerListeners.add({ told++ })
        // runBlocking waits for everything the loader starts in this scope, so a retry after a
        // delay is finished before load returns.
        runBlocking { LicenseOffersLoader(repository, ArrayList<Any>())(this) }
        return told
    }

    @Test
    fun backendOffersBecomeYearlyAndLifetimeOptions() {
        // Port 0 lets the stub pick a free port; the JSON has yearly and lifetime entries but no
        // monthly one, which is why monthly is expected to be null.
        backend = PurchaseBackend.start(0, """{"yearly":{"price":"19.99 EUR","freeTrial":7,"alternativePrice":"24.99 EUR"},"lifetime":{"price":"49.99 EUR"}}""")
        // Set before the client is built, so the no-argument StripePurchaseClient below reaches
        // this stub.
        System.setProperty("launcher.purchaseBackend", backend!!.baseUrl())
        val repository = LicenseRepository(context, StripePurchaseClient())

        assertEquals(1, load(repository))

        val offers = repository.licenseOffers!!
        assertNull(offers.monthly)
        assertFalse(offers.fromStore)
        // the other price keeps the yearly licence's free trial
        assertEquals("24.99 EUR", offers.yearly.alternative.price)
        assertEquals(7, offers.yearly.alternative.freeTrial)
        assertEquals("49.99 EUR", offers.lifetime.primary.price)
        assertNull(offers.lifetime.alternative)
        // buying opens the backend's checkout page
        offers.yearly.primary.onPurchase(ProLicenseType.YEARLY)
        // The checkout URL is the stub's base URL plus /purchase/checkout, with the licence type
        // as a query parameter: YEARLY gives type=yearly.
        assertEquals("${backend!!.baseUrl()}/purchase/checkout?type=yearly",
            shadowOf(context).nextStartedActivity.dataString)
    }

    @Test
    fun anUnreachableBackendIsTriedAgainAfterTheFirstDelay() {
        var fetches = 0
        // The port-1 URL is never contacted, because the override replaces the fetch: the first
        // call throws ServerUnreachableException and the second returns a single lifetime offer.
        val client = object : StripePurchaseClient("http://127.0.0.1:1") {
            override fun fetchPurchaseOffers(): Map<ProLicenseType, PurchaseOffer> {
                if (++fetches == 1) throw ServerUnreachableException(IOException("refused"))
                return mapOf(ProLicenseType.LIFETIME to PurchaseOffer("49.99 EUR"))
            }
        }
        val repository = LicenseRepository(context, client)

        load(repository)

        // Exactly two fetches: the unreachable error is retried once, and the successful second
        // fetch ends the retrying.
        assertEquals(2, fetches)
        assertEquals("49.99 EUR", repository.licenseOffers!!.lifetime.primary.price)
    }

    @Test
    fun anyOtherBackendFailureClearsTheOffersWithoutRetrying() {
        backend = PurchaseBackend.start(0, null)
        // the backend has no such endpoint: HTTP 404
        var fetches = 0
        val client = object : StripePurchaseClient(backend!!.baseUrl() + "/missing") {
            override fun fetchPurchaseOffers(): Map<ProLicenseType, PurchaseOffer> {
                fetches++
                return super.fetchPurchaseOffers()
            }
        }
        val repository = LicenseRepository(context, client)
        // Offers are filled in beforehand, so the null checked below shows that the failed load
        // cleared them rather than merely leaving them unset.
        repository.licenseOffers = LicenseOffersUiState(null, null, null, false)

        // Listeners are still told once even though the load failed.
        assertEquals(1, load(repository))

        assertNull(repository.licenseOffers)
        // A single fetch: a failure other than ServerUnreachableException is not retried.
        assertEquals(1, fetches)
    }
}
