/*
 * Holds a native handle for one network info query. start posts a TelephonyNetworkInfoTask, built
 * with the application context, to a Handler on the calling thread's looper; cancel only sets the
 * public flag.
 */
package ru.yandex.core;

import android.content.Context;
import android.os.Handler;


public final class TelephonyNetworkInfoRequest {
	public boolean cancelled = false;
	public long nativeHandle;
	
	public TelephonyNetworkInfoRequest(long nativeHandle) {
		this.nativeHandle = nativeHandle;
    }
	
    public final static native void signal(long nativeHandle, int mcc, int mnc, String countryCode, String networkCode);

	public void cancel() {
		cancelled = true;
	}
	
	public void start() {
		new Handler().post(new TelephonyNetworkInfoTask(this, CoreApplication.applicationContext));
	}
}
