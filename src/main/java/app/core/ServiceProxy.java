package app.core;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Wraps a raw IBinder so it can be passed wherever an IInterface is expected.
 */
public final class ServiceProxy implements IInterface {
    public final IBinder binder;

    public ServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
