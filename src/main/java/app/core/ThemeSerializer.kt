package app.core

import kotlinx.serialization.Serializable

/** A shared theme's name and author. */
@Serializable
data class ThemeSerializer(val name: String, val author: String)
