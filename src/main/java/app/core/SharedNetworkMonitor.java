/*
 * Keeps static, process-wide copies of the latest network and its capabilities, updated by one
 * shared ConnectivityManager callback under a common lock; a lost network clears both.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.LinkedHashMap;
import java.util.Map;

/** One network callback shared by all the work constraints that watch the network. */
public final class SharedNetworkMonitor {
    /**
     * Guards lastNetwork and lastCapabilities, so a reader holding it sees a pair written by the
     * same callback.
     */
    public static final Object lock = new Object();
    public static final Map<Object, Object> requests = new LinkedHashMap<>();
    public static Network lastNetwork;
    public static NetworkCapabilities lastCapabilities;
    public static boolean registered;

    public static final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            synchronized (lock) {
                // Both fields are set in one locked block, so a reader never pairs one network
                // with another's capabilities.
                lastNetwork = network;
                lastCapabilities = capabilities;
            }
        }

        @Override
        public void onLost(Network network) {
            synchronized (lock) {
                lastNetwork = null;
                lastCapabilities = null;
            }
        }
    };

    private SharedNetworkMonitor() {
    }
}
