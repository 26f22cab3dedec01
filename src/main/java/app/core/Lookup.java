package app.core;

import org.koin.core.context.GlobalContext;

/** Finds dependencies in the app's running Koin container. */
public final class Lookup {
    public static final Lookup instance = new Lookup();

    private Lookup() {
    }

    public Object resolve(Key key) {
        return GlobalContext.INSTANCE.get().get(key.type, null, null);
    }
}
