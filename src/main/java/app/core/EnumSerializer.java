package app.core;

/** The enum serializer, under the name the clock's colour pattern calls it. */
public final class EnumSerializer extends NamedEnumSerializer {
    public EnumSerializer(String serialName, Enum[] values) {
        super(serialName, values);
    }
}
