package app.core;

import android.os.Handler;
import android.os.Looper;

/** Builds the in-app update component on first use and hands out that one afterwards. */
public final class ComponentFactory {
    private final AppModule module;
    private AppComponent component;

    public ComponentFactory(AppModule module) {
        this.module = module;
    }

    public synchronized Object get() {
        if (component == null) {
            UpdateService service = new UpdateService(new UpdateConnection(new Handler(Looper.getMainLooper())));
            component = new AppComponent(new UpdateClient(module.context, service));
        }
        return component;
    }
}
