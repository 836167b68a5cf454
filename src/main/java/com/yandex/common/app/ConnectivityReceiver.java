/*
 * Tracks whether the device has a connected active network and of what type, and tells listeners
 * when that changes. The constructor reads the current state and registers itself for connectivity
 * broadcasts. Each broadcast calls updateConnectivity, which re-reads the active network and
 * compares it with the stored state. On a change it stores the new state, notifies every listener,
 * and calls CommonMetricaFacade.requestUuid if the network is now connected.
 */
package com.yandex.common.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yandex.common.metrica.CommonMetricaFacade;
import com.yandex.common.util.Logger;
import com.yandex.common.util.UniNotifier;

public class ConnectivityReceiver extends BroadcastReceiver {

    private final Logger logger = Logger.create("ConnectivityReceiver");

    private final Context context;

	private final UniNotifier<IConnectivityListener> listeners;

	private final ConnectivityManager connectivityManager;
    private boolean connected;
    private int networkType;
    private String networkTypeName;

    public ConnectivityReceiver(Context context) {
		this.context = context;
		this.listeners = new UniNotifier<IConnectivityListener>();
		
		this.connectivityManager = (ConnectivityManager)context.
            getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = null;
        try {
            // If the lookup throws a RuntimeException, it is logged and the state falls back to
            // disconnected, type -1 and an empty name.
            netInfo = connectivityManager.getActiveNetworkInfo();
		}
        catch (RuntimeException e) {
            logger.logError("hasActiveNetworkInfo", e);
		}

        this.connected = netInfo != null ? netInfo.isConnected() : false;

        this.networkType = netInfo != null ? netInfo.getType() : -1;
        this.networkTypeName = netInfo != null ? netInfo.getTypeName() : "";

		IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		// Registered on the passed context without a handler, so onReceive is delivered on the
		// main thread.
		context.registerReceiver(this, intentFilter);
	}

    public boolean isConnected() {
        return this.connected;
    }

    public int getNetworkType() {
        return this.networkType;
    }

    public String getNetworkTypeName() {
        return this.networkTypeName;
    }

    public void addListener(IConnectivityListener l) {
        this.listeners.addListener(l);
    }

    public void removeListener(IConnectivityListener l) {
        this.listeners.removeListener(l);
    }

    public void updateConnectivity() {
        NetworkInfo netInfo = null;
        try {
            netInfo = this.connectivityManager.getActiveNetworkInfo();
        }
        catch (RuntimeException e) {
            logger.logError("hasActiveNetworkInfo", e);
        }
        boolean connected = (netInfo != null) && netInfo.isConnected();
        int networkType = netInfo != null ? netInfo.getType() : -1;
        String networkTypeName = netInfo != null ? netInfo.getTypeName() : "";
        // Only a change in the connected flag or the network type notifies listeners; a changed
        // type name alone is ignored. For example, moving from Wi-Fi to mobile while staying
        // connected changes the type, so it notifies.
        if ((connected != this.connected) || (networkType != this.networkType)) {
            this.connected = connected;
            this.networkType = networkType;
            this.networkTypeName = networkTypeName;
            for (IConnectivityListener l : this.listeners)
                l.onConnectivityChanged(connected, networkType, networkTypeName);

            if (connected) {
                // Request the UUID as soon as the network becomes available.
                CommonMetricaFacade.requestUuid(this.context);
            }
        }
    }

    @Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            updateConnectivity();
		}
	}

}
