/*
 * On each connectivity broadcast, clears the static SuraView.awaitingNetwork once the reported
 * network is connected. Nothing here sets the flag back to true, so it stays false for the rest of
 * the process.
 */
package com.jallatix.hefzquran.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 *  Receiver that reacts to network connectivity broadcasts.
 */
public final class NetworkReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
        boolean isConnected = networkInfo.isConnected();

        // Only a connected report changes the flag; disconnected reports leave it unchanged.
        if (isConnected && SuraView.awaitingNetwork) {
            SuraView.awaitingNetwork = false;
        }
    }
}
