package app.core

import kotlinx.serialization.Serializable

/** What a theme definition holds: its colours by name. */
@Serializable
data class ThemeDefinitionContent(val colors: Map<String, String>) {
    companion object SerializerCompanion
}
