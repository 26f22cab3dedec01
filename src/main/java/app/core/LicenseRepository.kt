package app.core

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import dralalio.launcher.backend.purchase.stripe.model.ProLicenseType
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The Pro licence offers and how to buy them. With a purchase client the licences are sold through
 * the app's own (Stripe) backend; without one only the app store would sell them.
 */
class LicenseRepository @JvmOverloads constructor(
    private val context: Context,
    val purchaseClient: StripePurchaseClient?,
    // where the offers are loaded again
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
) {
    // the offers shown; null: none
    var licenseOffers: LicenseOffersUiState? = null

    // set while the offers load; a reload waits for none that is running
    @JvmField
    var loading = false

    // each a () -> Unit, told when licenseOffers changed
    val offerListeners = ListenerSet()

    fun isExternalPurchaseAvailable(): Boolean = purchaseClient != null

    /** Returns once the device has a network, so the backend can be tried again. */
    suspend fun awaitServerReachable() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        if (connectivity.activeNetwork != null) return
        suspendCancellableCoroutine { cont ->
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    connectivity.unregisterNetworkCallback(this)
                    if (cont.isActive) cont.resume(Unit)
                }
            }
            connectivity.registerDefaultNetworkCallback(callback)
            cont.invokeOnCancellation { connectivity.unregisterNetworkCallback(callback) }
        }
    }

    /** Opens the backend's checkout page for the licence in the browser; the purchase completes there. */
    fun openExternalPurchaseAsync(type: ProLicenseType) {
        val client = purchaseClient ?: return
        val page = Uri.parse("${client.baseUrl}/purchase/checkout?type=${type.name.lowercase()}")
        context.startActivity(Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    // No app store's billing service runs on this host (stand-in): the store offers nothing.
    fun queryStoreOffers(pages: ArrayList<*>): LicenseOffersUiState? = null

    /** Loads the offers again, unless a load is running. Buying stays with the user: nothing is granted here. */
    fun reload() {
        if (loading) return
        loading = true
        scope.launch {
            try {
                LicenseOffersLoader(this@LicenseRepository, ArrayList<Any>())(this)
            } finally {
                loading = false
            }
        }
    }

    fun notifyOffersChanged() {
        @Suppress("UNCHECKED_CAST")
        for (listener in offerListeners) (listener as () -> Unit)()
    }
}
