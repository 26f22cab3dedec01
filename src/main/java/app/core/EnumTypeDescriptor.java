/*
 * Describes an enum for kotlinx.serialization as a plugin-style descriptor whose kind is ENUM.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** An enum's descriptor: one element per constant. */
public final class EnumTypeDescriptor extends PluginGeneratedSerialDescriptor {
    public EnumTypeDescriptor(String serialName, int elementsCount) {
        // No generated serializer is passed; elementsCount is the number of constants.
        super(serialName, null, elementsCount);
    }

    @Override
    public SerialKind getKind() {
        return SerialKind.ENUM.INSTANCE;
    }
}
