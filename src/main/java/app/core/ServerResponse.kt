package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

/** The backend's answer: the JSON that it sent. */
class ServerResponse(@JvmField val content: JsonElement)

/** Reads and writes a ServerResponse as its JSON; text that is no JSON fails with a SerializationException. */
object ServerResponseSerializer : KSerializer<ServerResponse> {
  override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

  override fun deserialize(decoder: Decoder) =
    ServerResponse(decoder.decodeSerializableValue(JsonElement.serializer()))

  override fun serialize(encoder: Encoder, value: ServerResponse) =
    encoder.encodeSerializableValue(JsonElement.serializer(), value.content)
}
