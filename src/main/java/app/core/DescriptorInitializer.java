/*
 * Fills a class descriptor builder with a sealed-class layout: a string element at index 0 and a
 * contextual element at index 1.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

import java.util.Collections;

/** 0: a sealed class's elements: its "type" name and its "value". */
public final class DescriptorInitializer implements Function1<ClassSerialDescriptorBuilder, Unit> {
    public final SealedSerializer serializer;
    public final int kind;

    public DescriptorInitializer(SealedSerializer serializer, int kind) {
        this.serializer = serializer;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        // This element takes String's built-in descriptor, and neither element here is optional or
        // carries annotations.
        builder.element("type", BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE).getDescriptor(), Collections.emptyList(), false);
        // For a base class named Shape the name is kotlinx.serialization.Sealed<Shape>, with no
        // sub-descriptors and an empty builder block.
        builder.element("value", SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Sealed<" + serializer.baseClass.getSimpleName() + ">",
                SerialKind.CONTEXTUAL.INSTANCE, new kotlinx.serialization.descriptors.SerialDescriptor[0], b -> Unit.INSTANCE), Collections.emptyList(), false);
        return Unit.INSTANCE;
    }
}
