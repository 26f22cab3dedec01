package app.core;

import kotlinx.serialization.descriptors.SerialKind;

/** DescriptorKind under the name the month-based unit's descriptor calls. */
public final class DescriptorKinds {
    public static final SerialKind CLASS = DescriptorKind.CLASS;

    private DescriptorKinds() {}
}
