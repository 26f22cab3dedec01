/*
 * Tests several roles of TaggedDelegate, each chosen by its constructor arguments. These are
 * consent state printed as digits, a system-bars helper picked by SDK level, an adapter that
 * queues codec input, a billing proxy result handler, and a binder call that completes a task.
 * Each test builds real or shadowed Android objects under Robolectric and checks what the delegate
 * passed on to them.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaggedDelegateTest {

    @Test
    public void consentCodesMapToSourcesAndPrintInTypeOrder() {
        // The printed string has a leading 1, then one digit per consent type in type order, so
        // codes -30, 0, 30 and 99 print as 7, 5, 4 and 0.
        TaggedDelegate consent = new TaggedDelegate(7);
        consent.setConsent(ConsentType.AD_STORAGE, -30);
        consent.setConsent(ConsentType.ANALYTICS_STORAGE, 0);
        consent.setConsent(ConsentType.AD_USER_DATA, 30);
        consent.setConsent(ConsentType.AD_PERSONALIZATION, 99);
        assertEquals("17540", consent.toString());

        // A copy keeps its own map: later puts on the source do not reach it.
        EnumMap<ConsentType, ConsentSource> source = new EnumMap<>(ConsentType.class);
        source.put(ConsentType.AD_STORAGE, ConsentSource.MANIFEST);
        TaggedDelegate copy = new TaggedDelegate(source);
        source.put(ConsentType.ANALYTICS_STORAGE, ConsentSource.API);
        // Only AD_STORAGE, set to MANIFEST, was present at copy time, so it alone shows a digit,
        // 3, and the rest stay 0.
        assertEquals("13000", copy.toString());
    }

    @Test
    public void systemBarsHelperIsChosenBySdk() {
        View view = new View(RuntimeEnvironment.getApplication());
        TaggedDelegate modern = new TaggedDelegate(view);
        // On the running SDK the delegate wraps an InsetsControllerHelper holding the given view.
        assertSame(view, ((InsetsControllerHelper) modern.delegate).view);

        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 29 to reach the older helper and restored in finally, so later
        // tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            assertTrue(new TaggedDelegate(view).delegate instanceof LegacyBarsHelper);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void queuedInputReachesTheCodecWithItsSizeAndTime() throws Exception {
        // A shadow decoder that copies each input buffer to the output, so what comes out mirrors
        // what was queued.
        ShadowMediaCodec.addDecoder("test.decoder",
                new ShadowMediaCodec.CodecConfig(16, 16, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createByCodecName("test.decoder");
        codec.configure(MediaFormat.createAudioFormat("audio/raw", 44100, 1), null, null, 0);
        codec.start();
        TaggedDelegate adapter = new TaggedDelegate(3, codec);

        int index = codec.dequeueInputBuffer(0);
        codec.getInputBuffer(index).put(new byte[] {1, 2, 3});
        // Passes index, size 3, time 1234 and flags 0 through to the codec.
        adapter.queueInput(index, 3, 1234L, 0);

        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int out = codec.dequeueOutputBuffer(info, 0);
        // The first dequeue may report a format change instead of a buffer, so one more try is
        // made.
        if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            out = codec.dequeueOutputBuffer(info, 0);
        }
        assertTrue(out >= 0);
        assertEquals(3, info.size);
        assertEquals(1234L, info.presentationTimeUs);
        codec.release();
    }

    @Test
    public void billingResultGoesToTheReceiverAndTheProxyFinishes() {
        List<Object> received = new ArrayList<>();
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int code, Bundle extras) {
                received.add(code);
                received.add(extras);
            }
        };
        // The proxy activity finds its receiver under this extra.
        Intent start = new Intent().putExtra("result_receiver", receiver);
        ProxyBillingActivityV2 proxy = Robolectric
                .buildActivity(ProxyBillingActivityV2.class, start).create().get();

        // The RESPONSE_CODE of 7 becomes the receiver's result code, and the intent's extras
        // arrive as its bundle.
        new TaggedDelegate(0, proxy).finishWithResult(
                new ActivityResultData(new Intent().putExtra("RESPONSE_CODE", 7), Activity.RESULT_OK));
        assertEquals(7, received.get(0));
        assertEquals(7, ((Bundle) received.get(1)).getInt("RESPONSE_CODE"));
        assertTrue(proxy.isFinishing());

        // No intent back is an error, with no extras.
        received.clear();
        // With no intent, result code 6 is sent whatever activity result is given.
        new TaggedDelegate(0, proxy).finishWithResult(new ActivityResultData(null, Activity.RESULT_CANCELED));
        assertEquals(6, received.get(0));
        assertNull(received.get(1));
    }

    @Test
    public void binderCallWritesCallbackBeforePayloadAndCompletesOnAnswer() {
        // The service side: reads the parcel in write order, then answers status 0 on the callback.
        List<String> payloads = new ArrayList<>();
        // The callback is answered synchronously inside onTransact, so the task can be checked as
        // soon as accept returns.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                android.os.IBinder callback = data.readStrongBinder();
                assertEquals(1, data.readInt());
                payloads.add(data.readBundle(getClass().getClassLoader()).getString("q"));
                Parcel answer = Parcel.obtain();
                answer.writeInt(0);
                try {
                    callback.transact(code, answer, null, 0);
                } catch (android.os.RemoteException e) {
                    throw new AssertionError(e);
                } finally {
                    answer.recycle();
                }
                return true;
            }
        };
        Bundle args = new Bundle();
        args.putString("q", "weather");
        TaskCompletionSource completion = new TaskCompletionSource();

        // accept sends the request through the connected client's binder, and the status 0
        // answered on the callback completes the task.
        new TaggedDelegate(new ClientContext(), new RequestPayload(args))
                .accept(new ConnectedClient(service), completion);

        assertEquals("weather", payloads.get(0));
        assertTrue(completion.task.isSuccessful());
    }
}
