/*
 * Holds a Kotlin Lazy as one final reference that can be passed around.
 */
package app.core;

import kotlin.Lazy;

public final class LazyRef {
    public final Lazy value;

    public LazyRef(Lazy value) {
        this.value = value;
    }
}
