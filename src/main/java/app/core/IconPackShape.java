package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;

/** The shape of a shared theme's icon pack icons (SharedTheme.IconPack.Shape). */
public enum IconPackShape {
    CIRCLE,
    SQUIRCLE,
    ROUNDED_SQUARE;

    public static final Companion Companion = new Companion();
    // under the serial names that LazySerializerProvider(1) gives the shapes
    static final Lazy SERIALIZER = LazyKt.lazy(new LazySerializerProvider(1));

    public static final class Companion {
        private Companion() {
        }

        public KSerializer serializer() {
            return (KSerializer) SERIALIZER.getValue();
        }
    }
}
