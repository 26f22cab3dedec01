/*
 * Mutable, serializable box for a long whose text form is just the number.
 */
package app.core;

import java.io.Serializable;

public final class LongValue implements Serializable {
    public long value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
