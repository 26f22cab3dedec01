package app.core

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * A class's serial descriptor with the elements its builder collected; kotlinx.serialization makes
 * it (only class descriptors are built here, so the kind and count come from the builder).
 */
open class BuiltSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: DescriptorBuilder,
) : SerialDescriptor by buildClassSerialDescriptor(serialName, *typeParameters.toTypedArray(), builderAction = {
    builder.elementNames.forEachIndexed { index, name -> element(name, builder.elementDescriptors[index]) }
})
