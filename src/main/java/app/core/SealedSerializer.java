package app.core;

/** A sealed class's serializer: the base class, whose subclasses are told apart by a "type" name. */
public final class SealedSerializer {
    public final Class<?> baseClass;

    public SealedSerializer(Class<?> baseClass) {
        this.baseClass = baseClass;
    }
}
