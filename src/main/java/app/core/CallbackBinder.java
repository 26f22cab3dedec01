package app.core;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder a service call hands the service for its answer: a transaction on answerCode with
 * status 0 completes the call, any other status fails it.
 */
public final class CallbackBinder extends Binder {
    private final TaskCompletionSource completion;
    private final int answerCode;

    public CallbackBinder(TaskCompletionSource completion, int answerCode) {
        this.completion = completion;
        this.answerCode = answerCode;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        if (code != answerCode) {
            return super.onTransact(code, data, reply, flags);
        }
        int status = data.readInt();
        if (status == 0) {
            completion.trySetResult(null);
        } else {
            completion.trySetException(new RemoteException("Service call failed: status " + status));
        }
        return true;
    }
}
