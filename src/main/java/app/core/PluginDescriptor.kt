package app.core

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/** The built class descriptor, under the name the month-based unit's descriptor calls. */
class PluginDescriptor(
    serialName: String,
    kind: SerialKind,
    elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: ClassDescriptor,
) : BuiltSerialDescriptor(serialName, kind, elementsCount, typeParameters, builder)
