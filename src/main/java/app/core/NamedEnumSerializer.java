package app.core;

import kotlinx.serialization.internal.EnumSerializer;

/** An enum written by its constants' names, under the given serial name. */
public class NamedEnumSerializer extends DelegatingSerializer {
    public NamedEnumSerializer(String serialName, Enum[] values) {
        super(new EnumSerializer(serialName, values));
    }
}
