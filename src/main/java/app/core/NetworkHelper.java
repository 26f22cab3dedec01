/*
 * Works out whether the mobile connection shows as 5G by registering a one-shot TelephonyCallback
 * on the main executor. Its first display-info report sets the monitor's network type to 9 for 5G
 * non-standalone or advanced, and to 5 otherwise. The callback then unregisters itself. If
 * registration throws, the monitor gets 5 at once.
 */
package app.core;

import android.content.Context;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

/** Tells 4G from 5G non-standalone, which the connectivity broadcast alone can't (API 31). */
public final class NetworkHelper {
    private NetworkHelper() {
    }

    public static void refreshNetwork(Context context, NetworkMonitor monitor) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            DisplayInfoCallback callback = new DisplayInfoCallback(telephony, monitor);
            telephony.registerTelephonyCallback(context.getMainExecutor(), callback);
            // The callback runs once with the current state and then unregisters itself.
        } catch (RuntimeException e) {
            // This catches any runtime failure, such as a SecurityException without phone-state
            // permission or a null telephony service, and falls back to type 5.
            monitor.updateNetworkType(5);
        }
    }

    private static final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
        private final TelephonyManager telephony;
        private final NetworkMonitor monitor;

        DisplayInfoCallback(TelephonyManager telephony, NetworkMonitor monitor) {
            this.telephony = telephony;
            this.monitor = monitor;
        }

        @Override
        public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
            int override = info.getOverrideNetworkType();
            boolean nr = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                    || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
            monitor.updateNetworkType(nr ? 9 : 5);
            telephony.unregisterTelephonyCallback(this);
        }
    }
}
