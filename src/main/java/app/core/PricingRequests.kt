package app.core

import android.net.Uri
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/** A backend address being built: path segments and query parameters in the order added. */
class UrlBuilder {
  @JvmField val uri: Uri.Builder = Uri.Builder()

  fun appendPathSegment(segment: String) {
    uri.appendPath(segment)
  }

  fun addQueryParameter(name: String, value: String) {
    uri.appendQueryParameter(name, value)
  }

  fun build(): Uri = uri.build()
}

/**
 * Starts url at the purchase backend's base address (the setting launcher.purchaseBackend, as
 * StripePurchaseClient reads it): its scheme and host, and with withBasePath its path too.
 */
fun applyApiBase(url: UrlBuilder, withBasePath: Boolean) {
  val base = Uri.parse(StripePurchaseClient().baseUrl)
  url.uri.scheme(base.scheme).encodedAuthority(base.encodedAuthority)
  if (withBasePath) base.pathSegments.forEach { url.appendPathSegment(it) }
}

/** How values are written as query parameters. */
open class QueryFormat(@JvmField val serializersModule: SerializersModule) {
  companion object Default : QueryFormat(EmptySerializersModule())
}

/** Writes a serializable value's fields as query parameters (params), by field name; a null field is left out. */
@OptIn(ExperimentalSerializationApi::class)
class QueryParamsEncoder(format: QueryFormat) : AbstractEncoder() {
  override val serializersModule: SerializersModule = format.serializersModule

  @JvmField val params = LinkedHashMap<String, String>()
  private var name = ""

  override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
    name = descriptor.getElementName(index)
    return true
  }

  override fun encodeValue(value: Any) {
    params[name] = value.toString()
  }

  override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
    params[name] = enumDescriptor.getElementName(index)
  }

  override fun encodeNull() {}
}
