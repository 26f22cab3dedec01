package app.core;

import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

/** The running app as its dialog buttons reach it: the container of its dependencies. */
public final class App {
    public final Container container;

    private App(Container container) {
        this.container = container;
    }

    public static App instance() {
        return new App(new Container(GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()));
    }

    /** The dependency container: its root scope (the Application's Koin). */
    public static final class Container {
        public final Scope scope;

        Container(Scope scope) {
            this.scope = scope;
        }
    }
}
