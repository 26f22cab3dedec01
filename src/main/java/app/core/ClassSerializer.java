package app.core;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/** An enum's constants by name, or one object instance, under the given serial name. */
public final class ClassSerializer extends DelegatingSerializer {
    public ClassSerializer(String serialName, Enum[] values) {
        super(new EnumSerializer(serialName, values));
    }

    public ClassSerializer(String serialName, Object instance, Annotation[] annotations) {
        super(new ObjectSerializer(serialName, instance, annotations));
    }
}
