package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNamingStrategy;

public final class JsonNamingSupport {
    private JsonNamingSupport() {
    }

    // the naming strategy that applies to the descriptor's element names: none for enums
    public static JsonNamingStrategy namingStrategyFor(JsonFormat json, SerialDescriptor descriptor) {
        return Intrinsics.areEqual(descriptor.getKind(), SerialKindValues.ENUM) ? null : json.configuration.configuration.getNamingStrategy();
    }
}
