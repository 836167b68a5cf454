/*
 * Runs one Wi-Fi scan for a native handle. start registers for scan results and asks WifiManager
 * to scan; results or a failure are then posted as tasks to a Handler on start's thread. start
 * must run before onReceive or cancel, which use the handler and context it sets.
 */
package ru.yandex.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;

import java.util.List;


public final class WifiScanRequest extends BroadcastReceiver {
	private Handler h;
	private Context ctx;
	
	public long nativeHandle;
	public boolean cancelled = false;
	
	public final native static void signal(long nativeHandle, String[] ssids, String[] bssids, int[] rssils);

	public WifiScanRequest(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

	void cancel() {
		ctx.unregisterReceiver(this);
		this.cancelled = true;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		List<ScanResult> results = wm.getScanResults();
		h.post(new WifiScanResultsTask(this, results));
	}
	
	void start() {
		this.ctx = CoreApplication.applicationContext;
		this.h = new Handler();
		WifiManager wm = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
		ctx.registerReceiver(this, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		// Registration comes first so this scan's results are not missed. When Wi-Fi is off or
		// startScan returns false, a failure task is posted, and the receiver stays registered
		// until cancel.
		if (!wm.isWifiEnabled() || !wm.startScan()) {
			h.post(new WifiScanFailedTask(this));
		}
	}

}
