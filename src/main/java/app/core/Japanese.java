package app.core;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

/** The theme-sharing enums' serializer factory: EnumSerializers under the name those lines call. */
public final class Japanese {
    private Japanese() {}

    public static KSerializer createEnumSerializer(String serialName, Enum[] values, String[] names, Annotation[][] annotations) {
        return EnumSerializers.create(serialName, values, names, annotations);
    }
}
