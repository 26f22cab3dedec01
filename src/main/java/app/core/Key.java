package app.core;

import kotlin.reflect.KClass;

/** What a dependency is looked up by: its class. */
public final class Key {
    public final KClass type;

    public Key(KClass type) {
        this.type = type;
    }
}
