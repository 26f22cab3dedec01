package app.core

import kotlinx.serialization.Serializable

/** Another app's icon pack in a shared theme: that app and the pack's name. */
@Serializable
data class IconPackSerializer(val packageName: String, val name: String)
