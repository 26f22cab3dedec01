/*
 * Binder client wrapper. Callers obtain a Parcel, fill it, then pass it to transact, which sends
 * it one-way with the given code and recycles it in every case, so the parcel must not be used
 * afterwards.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements IInterface {
    public final IBinder binder;

    public ServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel obtainParcel() {
        return Parcel.obtain();
    }

    // One-way: the answer comes back through the callback binder written into the parcel.
    public final void transact(Parcel parcel, int code) {
        try {
            binder.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // RemoteException is rethrown as an unchecked exception, so callers see a failed send
            // as an IllegalStateException.
            throw new IllegalStateException("Service call failed", e);
        } finally {
            parcel.recycle();
        }
    }
}
