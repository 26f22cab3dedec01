package app.core;

/** A serializer's own data: its entries (an enum's constants) and its auxiliary data (a descriptor or annotations). */
public final class SerializerHolder {
    public final Object entries;
    public Object auxData;

    public SerializerHolder(Object entries, Object auxData) {
        this.entries = entries;
        this.auxData = auxData;
    }
}
