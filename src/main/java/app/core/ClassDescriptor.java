package app.core;

import java.util.List;

import kotlinx.serialization.KSerializer;

/** The descriptor builder under the names the month-based unit's descriptor calls. */
public final class ClassDescriptor extends DescriptorBuilder {
    public final List<String> elements = elementNames;

    public ClassDescriptor(String serialName) {
        super(serialName);
    }

    public void element(String name, KSerializer serializer) {
        addElement(name, serializer);
    }
}
