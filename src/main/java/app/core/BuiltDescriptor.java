/*
 * Answers kotlinx.serialization's descriptor queries from the DescriptorBuilder's lists, read by
 * index when asked, so they reflect the builder as it stands then. Kind maps CLASS, LIST and MAP
 * to the matching StructureKind and treats anything else as OBJECT. The descriptor is never
 * nullable or inline, and no element is reported as optional or annotated.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

/** A serial descriptor built from a DescriptorBuilder. */
public final class BuiltDescriptor implements SerialDescriptor {
    public final String serialName;
    public final StructureKindType kind;
    public final int elementsCount;
    public final List typeParameters;
    public final DescriptorBuilder builder;

    public BuiltDescriptor(String serialName, StructureKindType kind, int elementsCount, List typeParameters, DescriptorBuilder builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        this.typeParameters = typeParameters;
        this.builder = builder;
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    @Override
    public SerialKind getKind() {
        switch (kind) {
            case CLASS:
                return StructureKind.CLASS.INSTANCE;
            case LIST:
                return StructureKind.LIST.INSTANCE;
            case MAP:
                return StructureKind.MAP.INSTANCE;
            default:
                return StructureKind.OBJECT.INSTANCE;
        }
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public int getElementsCount() {
        return elementsCount;
    }

    @Override
    public List<Annotation> getAnnotations() {
        return builder.annotations;
    }

    @Override
    public String getElementName(int index) {
        return builder.elementNames.get(index);
    }

    @Override
    public int getElementIndex(String name) {
        int index = builder.elementNames.indexOf(name);
        // -3 is kotlinx.serialization's UNKNOWN_NAME, so a name missing from elementNames returns
        // -3.
        return index >= 0 ? index : -3;
    }

    @Override
    public List<Annotation> getElementAnnotations(int index) {
        // The get runs only for its bounds check: an out-of-range index throws instead of
        // returning an empty list.
        builder.elementNames.get(index);
        return Collections.emptyList();
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return builder.elementDescriptors.get(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        builder.elementNames.get(index);
        return false;
    }

    @Override
    public String toString() {
        // Relies on the list's own toString, so name Foo with elements a and b prints as Foo[a,
        // b].
        return serialName + builder.elementNames;
    }
}
