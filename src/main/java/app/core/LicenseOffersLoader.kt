/*
 * Loads license offers into the repository and then notifies listeners. When external purchase is
 * available, it fetches offers through the Stripe client and turns the yearly and lifetime offers
 * into option pairs: a primary item plus an optional alternative-price item. Otherwise it queries
 * store offers for the pages list through RetryPolicy.retry. The state is stored only if it holds
 * at least one offer group, and notifyOffersChanged runs after that assignment on every path that
 * completes.
 */
package app.core

import dralalio.launcher.backend.purchase.stripe.model.ProLicenseType
import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import kotlin.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LicenseOffersLoader(
    private val repository: LicenseRepository,
    private val pages: ArrayList<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state: LicenseOffersUiState? = if (repository.isExternalPurchaseAvailable()) {
            val initialDelay = RetryPolicy.INITIAL_DELAY
            val maxDelay = RetryPolicy.MAX_DELAY
            require(initialDelay.isPositive()) { "initialDelay must be > 0 but was $initialDelay" }
            require(maxDelay.isPositive()) { "maxDelay must be > 0 but was $maxDelay" }
            // The loop makes four attempts and one more attempt follows it, so there are five
            // attempts in all.
            val times = 5
            // Retries with exponential backoff only while the server is unreachable;
            // any other connection failure ends the attempts with a failed result.
            val offers: Result<Map<ProLicenseType, PurchaseOffer>> = run {
                var currentDelay = initialDelay
                // A successful fetch returns from run at once, so the delay is reached only after
                // an unreachable-server failure. Waits double and are capped at MAX_DELAY: with an
                // initial delay of 1s and a maximum of 4s, the waits are 1, 2, 4 and 4 seconds.
                repeat(times - 1) {
                    try {
                        val client = repository.purchaseClient as StripePurchaseClient
                        return@run Result.success(withContext(Dispatchers.IO) { client.fetchPurchaseOffers() })
                    } catch (e: ServerConnectionException) {
                        if (e !is ServerUnreachableException) {
                            return@run Result.failure(e)
                        }
                        // The loop first waits for the server to become reachable, and then still
                        // sleeps for currentDelay before the next attempt.
                        repository.awaitServerReachable()
                    }
                    delay(currentDelay)
                    currentDelay = minOf(currentDelay * 2, maxDelay)
                }
                // On the last attempt, any ServerConnectionException, including the unreachable
                // one, becomes a failure with no further wait. Exceptions of other types propagate
                // out of invoke.
                try {
                    val client = repository.purchaseClient as StripePurchaseClient
                    Result.success(withContext(Dispatchers.IO) { client.fetchPurchaseOffers() })
                } catch (e: ServerConnectionException) {
                    Result.failure(e)
                }
            }

            // A failed fetch gives a null state, which clears licenseOffers.
            val offerMap = offers.getOrNull()
            if (offerMap != null) {
                val onPurchase = repository::openExternalPurchaseAsync

                val yearlyType = ProLicenseType.YEARLY
                val yearlyOffer = offerMap[yearlyType]
                val yearly = if (yearlyOffer != null) {
                    val freeTrial = yearlyOffer.freeTrial
                    // The alternative item uses the same free trial as the primary item and
                    // differs only in price.
                    val primary = OfferItemFactory.create(yearlyOffer.price, freeTrial, yearlyType, onPurchase)
                    val alternativePrice = yearlyOffer.alternativePrice
                    val alternative = if (alternativePrice != null) {
                        OfferItemFactory.create(alternativePrice, freeTrial, yearlyType, onPurchase)
                    } else {
                        null
                    }
                    LicenseOfferOptions(primary, alternative)
                } else {
                    null
                }

                val lifetimeType = ProLicenseType.LIFETIME
                val lifetimeOffer = offerMap[lifetimeType]
                val lifetime = if (lifetimeOffer != null) {
                    val freeTrial = lifetimeOffer.freeTrial
                    val primary = OfferItemFactory.create(lifetimeOffer.price, freeTrial, lifetimeType, onPurchase)
                    val alternativePrice = lifetimeOffer.alternativePrice
                    val alternative = if (alternativePrice != null) {
                        OfferItemFactory.create(alternativePrice, freeTrial, lifetimeType, onPurchase)
                    } else {
                        null
                    }
                    LicenseOfferOptions(primary, alternative)
                } else {
                    null
                }

                // The monthly group is null on this path, so the state is kept only if a yearly or
                // lifetime offer exists.
                LicenseOffersUiState(null, yearly, lifetime, false)
            } else {
                null
            }
        } else {
            RetryPolicy.retry { repository.queryStoreOffers(pages) }
        }

        // A state with all three groups null is stored as null, so readers never see an empty
        // state object.
        repository.licenseOffers =
            if (state == null || state.monthly == null && state.yearly == null && state.lifetime == null) null else state
        repository.notifyOffersChanged()
    }
}
