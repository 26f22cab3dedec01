package app.core

import kotlinx.serialization.Serializable

/** What a theme definition holds (LazySerializerProvider 13); no line reads it. */
@Serializable
class ThemeDefinitionContent {
    companion object SerializerCompanion
}
