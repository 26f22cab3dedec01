package app.core

import kotlinx.serialization.Serializable

/** An icon pack in a shared theme: the app that provides it. */
@Serializable
data class IconPackItem(val packageName: String)
