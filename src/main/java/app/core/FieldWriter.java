package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

// Collects the fields an encoder writes, by name, in the order written.
public final class FieldWriter {
    public final Map fields = new LinkedHashMap();

    public void writeField(FieldDescriptor field, Object value) {
        fields.put(field.name, value);
    }

    public void writeInt(FieldDescriptor field, int value) {
        fields.put(field.name, value);
    }
}
