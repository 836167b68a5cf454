/*
 * Watches connectivity broadcasts and signals the native handle whenever the reachability status
 * changes. getNetworkReachabilityStatus maps the active network to 0, 1 or 2; start registers the
 * receiver and cancel stops further signals.
 */
package ru.yandex.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

public class NetworkReachabilityListener extends BroadcastReceiver {
	private Context ctx;	
	private long nativeHandle;
	
	private boolean cancelled = false;
	private int lastStatus = -1;
	
	NetworkReachabilityListener(long nativeHandle, Context ctx) {
        this.nativeHandle = nativeHandle;
        this.ctx = ctx;
    }

    /**
     * Returns 0 when there is no active network or it is disconnected, disconnecting or unknown, 2
     * for any mobile type, and 1 for any other type, for example Wi-Fi.
     */
    static int getNetworkReachabilityStatus(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		NetworkInfo info = cm.getActiveNetworkInfo();
		
		// 0: not reachable
		int status = 0;
		
		if (info != null) {
			State state = info.getState();
			if (state.equals(State.DISCONNECTED) || 
					state.equals(State.DISCONNECTING) || 
					state.equals(State.UNKNOWN)) {
			} else {
				switch (info.getType()) {
					case ConnectivityManager.TYPE_MOBILE:
					case ConnectivityManager.TYPE_MOBILE_DUN:
					case ConnectivityManager.TYPE_MOBILE_HIPRI:
					case ConnectivityManager.TYPE_MOBILE_MMS:
					case ConnectivityManager.TYPE_MOBILE_SUPL:
						// 2: reachable via mobile network
						status = 2;
						break;
					default:
						// 1: reachable via another network
						status = 1;
				}
			}
		} 
		
		return status;
	}

	private static native void signal(long nativeHandle);

	void cancel() {
	    cancelled = true;
	    // cancel assumes start ran, since unregistering a receiver that was never registered
	    // throws IllegalArgumentException.
	    ctx.unregisterReceiver(this);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
	    if (!cancelled) {
    		int status = NetworkReachabilityListener.getNetworkReachabilityStatus(context);
    		// lastStatus starts at -1, so the first broadcast always signals. Later broadcasts
    		// signal only on a change, for example from 1 to 2.
    		if (status != lastStatus) {
    			lastStatus = status;
    			NetworkReachabilityListener.signal(nativeHandle);
    		}
		}
	}

	void start() {
		ctx.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

}
