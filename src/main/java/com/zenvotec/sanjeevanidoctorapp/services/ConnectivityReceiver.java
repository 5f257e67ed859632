/*
 * Answers whether the device is online, through a static check on the application's connectivity
 * service.
 */
package com.zenvotec.sanjeevanidoctorapp.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenvotec.sanjeevanidoctorapp.App;

public class ConnectivityReceiver {

    /**
     * True when the device has a connected network.
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, which counts as
        // offline. A network that exists but is still connecting also gives false.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
