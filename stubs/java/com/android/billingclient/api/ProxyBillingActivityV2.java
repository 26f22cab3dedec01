package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

// Stand-in for Play Billing's proxy activity (the library is not on Maven Central): there is no
// store here, so it starts no billing flow. It only keeps the caller's result receiver, to which
// the app's result hand-back (TaggedDelegate.finishWithResult) answers before it closes.
public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver resultReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultReceiver = getIntent().getParcelableExtra("result_receiver");
    }
}
