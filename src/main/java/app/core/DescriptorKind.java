package app.core;

import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

/** kotlinx.serialization's descriptor kinds that the code names here. */
public final class DescriptorKind {
    public static final SerialKind CLASS = StructureKind.CLASS.INSTANCE;

    private DescriptorKind() {}
}
