package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** The elements of a class's serial descriptor, in order, until the descriptor is built from them. */
public class DescriptorBuilder {
    public final List<String> elementNames = new ArrayList<>();
    public final List<SerialDescriptor> elementDescriptors = new ArrayList<>();

    public DescriptorBuilder(String serialName) {
    }

    public void addElement(String name, KSerializer serializer) {
        elementNames.add(name);
        elementDescriptors.add(serializer.getDescriptor());
    }
}
