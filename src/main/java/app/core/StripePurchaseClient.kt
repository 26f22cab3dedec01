package app.core

import dralalio.launcher.backend.purchase.stripe.model.ProLicenseType
import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer
import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ParseServerResponseException
import dralalio.launcher.util.exception.ServerUnreachableException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.json.Json

/**
 * Client of the app's purchase backend (Stripe checkout). Its base address is the setting
 * launcher.purchaseBackend (the tests point it at stubs/purchase-backend). Failures are
 * ServerConnectionExceptions: ServerUnreachableException when no answer came.
 */
open class StripePurchaseClient(
    val baseUrl: String = System.getProperty("launcher.purchaseBackend", "http://127.0.0.1:8472"),
) {
    /** GET {baseUrl}/purchase/offers: the offers by licence type, as a JSON object. */
    open fun fetchPurchaseOffers(): Map<ProLicenseType, PurchaseOffer> {
        val connection = URL("$baseUrl/purchase/offers").openConnection() as HttpURLConnection
        val text = try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            val status = connection.responseCode
            if (status !in 200..299) throw HttpException(status)
            connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } catch (e: IOException) {
            throw ServerUnreachableException(e)
        } finally {
            connection.disconnect()
        }
        try {
            return Json.decodeFromString(MapSerializer(ProLicenseType.serializer(), PurchaseOffer.serializer()), text)
        } catch (e: IllegalArgumentException) { // SerializationException is one too
            throw ParseServerResponseException(e.message, e)
        }
    }
}
