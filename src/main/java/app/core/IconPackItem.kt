package app.core

import kotlinx.serialization.Serializable

/** An icon pack as a shared theme stores it (ProviderFactory 10); no line reads its content. */
@Serializable
class IconPackItem
