/*
 * Asks the ConnectivityManager for the active network and answers true only when there is one and
 * it is connected.
 */
package com.ralbezo.digidoctor.helperclass;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network before a service call is made.
 */
public class InternetHelper {

    private final Context context;

    public InternetHelper(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // This tells that a network link is up, not that the server answers, so a call can still
        // fail.
        return info != null && info.isConnected();
    }
}
