package app.core;

import kotlinx.serialization.descriptors.PolymorphicKind;

public final class PolymorphicKindType {
    public static final PolymorphicKind SEALED = PolymorphicKind.SEALED.INSTANCE;

    private PolymorphicKindType() {
    }
}
