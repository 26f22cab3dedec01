/*
 * Gathers a serial name, its annotations, and paired lists of element names and element
 * descriptors.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** Collects a descriptor's annotations and elements, in order, before the descriptor is built from them. */
public class DescriptorBuilder {
    public final String serialName;
    public List annotations = Collections.emptyList();
    /**
     * addElement appends to both lists together, keeping index i of each list paired.
     */
    public final List<String> elementNames = new ArrayList<>();
    public final List<SerialDescriptor> elementDescriptors = new ArrayList<>();

    public DescriptorBuilder(String serialName) {
        this.serialName = serialName;
    }

    public void addElement(String name, KSerializer serializer) {
        elementNames.add(name);
        // Only the serializer's descriptor is kept, not the serializer itself.
        elementDescriptors.add(serializer.getDescriptor());
    }
}
