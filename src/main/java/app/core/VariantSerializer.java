package app.core;

/** The serializer of one of the misc types by its kind (3: locale), as the verify-email request names it. */
public final class VariantSerializer extends DelegatingSerializer {
    public VariantSerializer(int kind) {
        super(new MiscTypeSerializer(kind));
    }
}
