/*
 * Wraps another property delegate. Reads go straight to it; a write stores the value first and
 * then calls back with it only when it differs, by equals, from the previous value.
 */
package app.core;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/** A stored property that calls back with the new value when a write changes it. */
public final class ObservableEntry<T> implements ReadWriteProperty<Object, T> {
    private final ReadWriteProperty<Object, T> delegate;
    private final Function1<T, ?> callback;

    public ObservableEntry(ReadWriteProperty<Object, T> delegate, Function1<T, ?> callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        return delegate.getValue(thisRef, property);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        // The old value is read before the write so the comparison can see it. Writing an equal
        // value, or null over null, still stores the value but makes no callback.
        T old = delegate.getValue(thisRef, property);
        delegate.setValue(thisRef, property, value);
        if (!Objects.equals(old, value)) {
            callback.invoke(value);
        }
    }
}
