package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNamingStrategy;

public final class JsonNamingSupport {
    private JsonNamingSupport() {
    }

    // the naming strategy that applies to the descriptor's element names: none for enums
    public static JsonNamingStrategy namingStrategyFor(Json json, SerialDescriptor descriptor) {
        return Intrinsics.areEqual(descriptor.getKind(), SerialKind.ENUM.INSTANCE) ? null : json.getConfiguration().getNamingStrategy();
    }
}
