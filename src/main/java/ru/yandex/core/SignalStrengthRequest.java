/*
 * Holds a native handle for one strength query. start posts a SignalStrengthTask to a Handler on
 * the calling thread's looper; cancel only sets the flag. The static last-value fields are shared
 * by all requests.
 */
package ru.yandex.core;

import android.os.Handler;


public final class SignalStrengthRequest {
	public boolean cancelled = false;
	
	public long nativeHandle;
	
	public SignalStrengthRequest(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }
    
	public native static void signal(long nativeHandle, boolean known, int signalStrength);

	void cancel() {
		cancelled = true;
	}
	
	void start() {
		new Handler().post(new SignalStrengthTask(this));
	}
	
	public static boolean lastSignalStrengthKnown = false;
	public static int lastSignalStrength = 0;
}
