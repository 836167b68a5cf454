/*
 * Callback from ConnectivityReceiver, called only when the connected flag or the network type
 * changes.
 */
package com.yandex.common.app;

public interface IConnectivityListener {

    public void onConnectivityChanged(boolean connected, int networkType, String networkTypeName);
	
}
