package app.core;

/** The serializer of one of the misc types by its kind (1: country code), as the request models name it. */
public final class IndexedSerializerProvider extends DelegatingSerializer {
    public IndexedSerializerProvider(int kind) {
        super(new MiscTypeSerializer(kind));
    }
}
