package app.core;

/** The serializer of one of the misc types by its kind (1: country code), as the sign-in requests name it. */
public final class FieldSerializer extends DelegatingSerializer {
    public FieldSerializer(int kind) {
        super(new MiscTypeSerializer(kind));
    }
}
