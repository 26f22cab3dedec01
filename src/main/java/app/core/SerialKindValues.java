package app.core;

import kotlinx.serialization.descriptors.SerialKind;

public final class SerialKindValues {
    public static final SerialKind ENUM = SerialKind.ENUM.INSTANCE;

    private SerialKindValues() {
    }
}
