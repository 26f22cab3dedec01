/*
 * Wraps a no-argument Kotlin function; each create call invokes it again and returns its result as
 * an Object.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/** Makes a Product on each call. */
public final class Factory {
    public final Function0<? extends Product> maker;

    public Factory(Function0<? extends Product> maker) {
        this.maker = maker;
    }

    public Object create() {
        return maker.invoke();
    }
}
