/*
 * Reports whether the device has an active network that runs over Wi-Fi, cellular or Ethernet.
 */
package com.valrebex.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

public class CheckNetworkConnection {
    public static boolean isConnectionAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean checkConn = false;
        if (connectivityManager != null) {
            final Network network;
            // getActiveNetwork exists only from API 23 (M); on older versions network stays null
            // and the method returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                network = connectivityManager.getActiveNetwork();
            } else {
                network = null;
            }
            if (network != null) {
                final NetworkCapabilities nwc = connectivityManager.getNetworkCapabilities(network);
                // A network with only other transports, such as Bluetooth, counts as unavailable;
                // having one of these three transports does not prove that internet access works.
                if (nwc != null
                        && (nwc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || nwc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || nwc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                    checkConn = true;
                }
            }
            return checkConn;
        }
        // Reached only when the connectivity service could not be obtained.
        return false;
    }
}
