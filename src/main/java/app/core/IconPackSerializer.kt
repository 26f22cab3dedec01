package app.core

import kotlinx.serialization.Serializable

/** Another app's icon pack in a shared theme (ObjectProvider's default); no line reads its content. */
@Serializable
class IconPackSerializer
