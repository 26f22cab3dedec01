package app.core;

import android.os.IBinder;

/** A client connected to a service: hands out the proxy through which calls reach its binder. */
public final class ConnectedClient {
    private final ServiceProxy proxy;

    public ConnectedClient(IBinder binder) {
        this.proxy = new ServiceProxy(binder);
    }

    public ServiceProxy getBinder() {
        return proxy;
    }
}
