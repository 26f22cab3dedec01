package dralalio.launcher.icon;

import app.core.ProviderFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;

/** IconShape's lookups. */
public final class IconShape$Companion {
    // under the serial names that ProviderFactory(11) gives the shapes
    private static final Lazy SERIALIZER = LazyKt.lazy(new ProviderFactory(11));

    public KSerializer serializer() {
        return (KSerializer) SERIALIZER.getValue();
    }

    // Null for an id no shape has: the caller reports it and falls back.
    public static IconShape fromId(int id) {
        for (IconShape shape : IconShape.values()) {
            if (shape.id == id) {
                return shape;
            }
        }
        return null;
    }

    public static IconShape defaultShape() {
        return IconShape.DEFAULT;
    }
}
