/*
 * Wraps one object, chosen by kind, and answers each implemented interface by casting that object
 * to the type the call needs. The constructors set kind and build or take the delegate, and the
 * methods trust that pairing: codec calls need a MediaCodec, consent calls an EnumMap, get an
 * InstanceProvider, finishWithResult a ProxyBillingActivityV2, getResult a ValueHolder and accept
 * a RequestPayload. A mismatched call fails with ClassCastException. Start, flush, release and
 * shutdown do nothing.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.media3.decoder.CryptoInfo;

import com.android.billingclient.api.ProxyBillingActivityV2;

import java.util.EnumMap;

public final class TaggedDelegate implements BinderCall, ResultSource, ActivityResultHandler,
        InputBufferEnqueuer, CodecLifecycle, Stoppable,
        InstanceProvider {
    public final int kind;
    public final Object delegate;

    public TaggedDelegate(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind picks an empty container: 5 a SparseArray, 7 an EnumMap keyed by ConsentType, and any
     * other kind a CapacityBuffer of 24.
     */
    public TaggedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.delegate = new SparseArray();
                break;

            case 7:
                this.delegate = new EnumMap(ConsentType.class);
                break;

            default:
                this.delegate = new CapacityBuffer(24);
                break;
        }
    }

    /**
     * Kind 6 keeps only the payload, which accept later writes into a binder call.
     */
    public TaggedDelegate(ClientContext client, RequestPayload payload) {
        this.kind = 6;

        this.delegate = payload;
    }

    public TaggedDelegate(View view) {
        this.kind = 1;

        // From Android R (API 30) an InsetsControllerHelper with its view field also set; below it
        // a LegacyBarsHelper; both get tag 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsControllerHelper helper = new InsetsControllerHelper(26, view);
            helper.view = view;
            this.delegate = helper;
        } else {
            this.delegate = new LegacyBarsHelper(26, view);
        }
    }

    public TaggedDelegate(EnumMap enumMap) {
        this.kind = 7;
        // putAll copies the entries into a new map, so later putConsent or setConsent calls leave
        // the caller's map unchanged.
        this.delegate = new EnumMap(ConsentType.class);
        ((EnumMap) this.delegate).putAll(enumMap);
    }

    @Override
    public void start() {}

    @Override
    public void flush() {}

    @Override
    public void release() {}

    @Override
    public void setParameters2(Bundle bundle) {
        ((MediaCodec) this.delegate).setParameters(bundle);
    }

    /**
     * The offset is always 0, so size counts bytes from the start of the input buffer.
     */
    @Override
    public void queueInput(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.delegate).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void queueSecureInput(int index, CryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
        ((MediaCodec) this.delegate).queueSecureInputBuffer(index, 0, cryptoInfo.getFrameworkCryptoInfo(), presentationTimeUs, flags);
    }

    public void putConsent(ConsentType type, ConsentSource source) {
        ((EnumMap) this.delegate).put(type, source);
    }

    /**
     * Maps a numeric code to its source and replaces any earlier source for that type. Both -20
     * and 0 give API, and any unlisted code gives UNSET; for example 30 gives INITIALIZATION and 5
     * gives UNSET.
     */
    public void setConsent(ConsentType type, int code) {
        ConsentSource source;
        switch (code) {
            case -30:
                source = ConsentSource.TCF;
                break;

            case -20:
                source = ConsentSource.API;
                break;

            case -10:
                source = ConsentSource.MANIFEST;
                break;

            case 0:
                source = ConsentSource.API;
                break;

            case 30:
                source = ConsentSource.INITIALIZATION;
                break;

            default:
                source = ConsentSource.UNSET;
                break;
        }

        ((EnumMap) this.delegate).put(type, source);
    }

    @Override
    public void shutdown() {}

    @Override
    public Object get() {
        // Each call wraps a fresh instance from the inner provider in a new InstanceWrapper.
        return new InstanceWrapper((ServiceInstance) ((InstanceProvider) this.delegate).get());
    }

    @Override
    public void finishWithResult(Object result) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.delegate;
        ActivityResultData activityResult = (ActivityResultData) result;
        Intent intent = activityResult.intent;
        // The code comes from the result intent; the receiver, when present, gets it with the
        // intent's extras, or null extras when there is no intent.
        int code = ResponseConstants.getCode(intent, "ProxyBillingActivityV2").value;

        ResultReceiver resultReceiver = proxyBillingActivityV2.resultReceiver;
        if (resultReceiver != null) {
            resultReceiver.send(code, intent == null ? null : intent.getExtras());
        }

        if (activityResult.resultCode != Activity.RESULT_OK || code != 0) {
            Log.isLoggable("ProxyBillingActivityV2", Log.WARN);
        }

        // Runs on every outcome, so the proxy activity closes whether or not the purchase flow
        // succeeded.
        proxyBillingActivityV2.finish();
    }

    @Override
    public Object getResult() {
        return ((ValueHolder) this.delegate).value;
    }

    @Override
    public void accept(Object clientObject, Object completionObject) {
        ConnectedClient client = (ConnectedClient) clientObject;
        TaskCompletionSource completion = (TaskCompletionSource) completionObject;

        CallbackBinder callback = new CallbackBinder(completion, 1);
        RequestPayload payload = (RequestPayload) this.delegate;

        ServiceProxy serviceProxy = client.getBinder();
        Parcel parcel = serviceProxy.obtainParcel();

        int transactionCode = ParcelHelper.transactionCode;
        // The callback binder is written before the payload, and both go out in one transaction
        // with code 1; the completion is reached only through that callback.
        parcel.writeStrongBinder(callback);
        ParcelHelper.writeToParcel(parcel, payload);

        serviceProxy.transact(parcel, 1);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                // Kind 7 gives "1" followed by one source kind per ConsentType in declaration
                // order, with UNSET standing in for a type that has no entry.
                StringBuilder stringBuilder = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.delegate).get(
                            type);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    stringBuilder.append(source.kind);
                }
                return stringBuilder.toString();

            default:
                return super.toString();
        }
    }
}
