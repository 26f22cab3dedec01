/*
 * Serializes Java objects to JSON through Android's JsonWriter, acting as both the object-field
 * context and the single-value context handed to encoders. writeObject picks a representation by
 * checking in order: null, Number, arrays, Collection, Map, an object encoder registered for the
 * exact class, a value encoder for the exact class, Enum, then the fallback encoder. Encoders call
 * back into addField, the typed add methods or the write methods, which recurse into writeObject
 * for nested values, so one writer instance carries the whole output. ignoreNullValues decides
 * whether null fields are dropped or written as JSON null.
 */
package app.core;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonObjectWriter implements ObjectWriterContext, ValueWriterContext {
    public final JsonWriter writer;
    /**
     * Keyed by exact runtime class; a subclass of a registered type is not found here and drops to
     * the later checks.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectTypeEncoder fallbackEncoder;
    public final boolean ignoreNullValues;
    /**
     * Only the constructor assigns it, to true; ensureActive checks it before writes.
     */
    public final boolean contextActive;

    public JsonObjectWriter(final Writer writer, final HashMap objectEncoders, final HashMap valueEncoders, final FallbackEncoder fallbackEncoder, final boolean ignoreNullValues) {
        this.contextActive = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Returns normally while contextActive holds; otherwise Preconditions.fail is called with the
     * stale-context message.
     */
    public final void ensureActive() {
        if (this.contextActive) {
            return;
        }
        Preconditions.fail("Parent context used since this context was created. Cannot use this context anymore.");
    }

    public final JsonObjectWriter writeObject(final Object o) throws IOException {
        final JsonWriter writer = this.writer;
        if (o == null) {
            writer.nullValue();
            return this;
        }
        // Checked before the array and encoder branches, so boxed numbers go straight to
        // JsonWriter.value(Number).
        if (o instanceof Number) {
            writer.value((Number)o);
            return this;
        }
        if (o.getClass().isArray()) {
            if (o instanceof byte[]) {
                // A byte[] becomes one Base64 string without line breaks, e.g. {1,2,3} writes
                // "AQID".
                final byte[] bytes = (byte[])o;
                this.ensureActive();
                writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
            }
            else {
                writer.beginArray();
                // One index shared by whichever loop runs below; each branch starts from 0.
                int i = 0;
                if (o instanceof int[]) {
                    for (int[] ints = (int[])o; i < ints.length; ++i) {
                        writer.value(ints[i]);
                    }
                }
                else if (o instanceof long[]) {
                    for (long[] longs = (long[])o; i < longs.length; ++i) {
                        final long n = longs[i];
                        this.ensureActive();
                        writer.value(n);
                    }
                }
                else if (o instanceof double[]) {
                    for (double[] doubles = (double[])o; i < doubles.length; ++i) {
                        writer.value(doubles[i]);
                    }
                }
                else if (o instanceof boolean[]) {
                    for (boolean[] booleans = (boolean[])o; i < booleans.length; ++i) {
                        writer.value(booleans[i]);
                    }
                }
                else if (o instanceof Number[]) {
                    // Number[] and any other object array recurse per element, so nested arrays,
                    // maps and nulls inside them go through the same dispatch.
                    for (Number[] numbers = (Number[])o; i < numbers.length; ++i) {
                        this.writeObject(numbers[i]);
                    }
                }
                else {
                    for (Object[] objects = (Object[])o; i < objects.length; ++i) {
                        this.writeObject(objects[i]);
                    }
                }
                // For example, new int[]{1,2} writes [1,2], and an empty array writes [].
                writer.endArray();
            }
            return this;
        }
        if (o instanceof Collection) {
            final Iterator iterator = ((Collection)o).iterator();
            writer.beginArray();
            while (iterator.hasNext()) {
                this.writeObject(iterator.next());
            }
            writer.endArray();
            return this;
        }
        // Map entries become fields in iteration order. A key that is not a String fails the cast
        // and is rethrown as EncodingException naming the key and its class, e.g. key 1 of type
        // java.lang.Integer.
        if (o instanceof Map) {
            final Iterator entries = ((Map)o).entrySet().iterator();
            writer.beginObject();
            while (entries.hasNext()) {
                final Map.Entry entry = (Map.Entry)entries.next();
                final Object key = entry.getKey();
                try {
                    this.addField((String)key, entry.getValue());
                }
                catch (ClassCastException exception) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), exception);
                }
            }
            writer.endObject();
            return this;
        }
        // Registered object encoders write fields only, so this method supplies the surrounding
        // braces.
        final TypeEncoder objectEncoder = (ObjectTypeEncoder) this.objectEncoders.get(o.getClass());
        if (objectEncoder != null) {
            writer.beginObject();
            objectEncoder.encode(o, this);
            writer.endObject();
            return this;
        }
        // Value encoders write a bare value themselves, so no braces are added.
        final TypeEncoder valueEncoder = (ValueTypeEncoder) this.valueEncoders.get(o.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(o, this);
            return this;
        }
        if (o instanceof Enum) {
            // Enums implementing NumericEnum are written as their number; other enums as their
            // constant name, e.g. RED writes "RED".
            if (o instanceof NumericEnum) {
                final int number = ((NumericEnum)o).getNumber();
                this.ensureActive();
                writer.value(number);
                return this;
            }
            final String name = ((Enum)o).name();
            this.ensureActive();
            writer.value(name);
            return this;
        }
        else {
            // Anything unmatched is written as a JSON object by the fallback encoder.
            writer.beginObject();
            this.fallbackEncoder.encode(o, this);
            writer.endObject();
            return this;
        }
    }

    @Override
    public final ObjectWriterContext addObject(final FieldDescriptor fieldDescriptor, final Object o) throws IOException {
        this.addField(fieldDescriptor.name, o);
        return this;
    }

    @Override
    public final ObjectWriterContext addInt(final FieldDescriptor fieldDescriptor, final int n) throws IOException {
        final String name = fieldDescriptor.name;
        this.ensureActive();
        final JsonWriter writer = this.writer;
        writer.name(name);
        this.ensureActive();
        writer.value(n);
        return this;
    }

    @Override
    public final ObjectWriterContext addDouble(final FieldDescriptor fieldDescriptor, final double n) throws IOException {
        final String name = fieldDescriptor.name;
        this.ensureActive();
        final JsonWriter writer = this.writer;
        writer.name(name);
        this.ensureActive();
        writer.value(n);
        return this;
    }

    @Override
    public final ObjectWriterContext addBoolean(final FieldDescriptor fieldDescriptor, final boolean b) throws IOException {
        final String name = fieldDescriptor.name;
        this.ensureActive();
        final JsonWriter writer = this.writer;
        writer.name(name);
        this.ensureActive();
        writer.value(b);
        return this;
    }

    @Override
    public final ValueWriterContext writeBoolean(final boolean b) throws IOException {
        this.ensureActive();
        this.writer.value(b);
        return this;
    }

    @Override
    public final ValueWriterContext writeString(final String s) throws IOException {
        this.ensureActive();
        this.writer.value(s);
        return this;
    }

    @Override
    public final ObjectWriterContext addLong(final FieldDescriptor fieldDescriptor, final long n) throws IOException {
        final String name = fieldDescriptor.name;
        this.ensureActive();
        final JsonWriter writer = this.writer;
        writer.name(name);
        this.ensureActive();
        writer.value(n);
        return this;
    }

    /**
     * With ignoreNullValues set, addField("a", null) writes nothing, not even the name; with it
     * cleared the output gains "a":null. A non-null value always gets the name followed by
     * writeObject's representation.
     */
    public final JsonObjectWriter addField(final String name, final Object o) throws IOException {
        if (this.ignoreNullValues) {
            if (o == null) {
                return this;
            }
            this.ensureActive();
            this.writer.name(name);
            return this.writeObject(o);
        }
        else {
            this.ensureActive();
            this.writer.name(name);
            if (o == null) {
                this.writer.nullValue();
                return this;
            }
            return this.writeObject(o);
        }
    }
}
