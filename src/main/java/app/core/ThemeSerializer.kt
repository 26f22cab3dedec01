package app.core

import kotlinx.serialization.Serializable

/** A shared theme (ObjectProvider 28); no line reads its content. */
@Serializable
class ThemeSerializer
