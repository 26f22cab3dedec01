package app.core;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** A descriptor whose elements are added one by one: kotlinx.serialization's generated descriptor. */
public class GeneratedDescriptor extends PluginGeneratedSerialDescriptor {
    public GeneratedDescriptor(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
    }
}
