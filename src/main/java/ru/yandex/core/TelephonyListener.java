/*
 * On each cell location or service state change, queries TelephonyInfo afresh from the application
 * context and sends its cid, lac, mcc and mnc to native code.
 */
package ru.yandex.core;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;


final class TelephonyListener extends PhoneStateListener {
	private native static void signal(int cid, int lac, String mcc, String mnc);

	@Override
	public void onCellLocationChanged(CellLocation location) {
		super.onCellLocationChanged(location);
		TelephonyInfo info = TelephonyInfo.query(CoreApplication.applicationContext);
        TelephonyListener.signal(info.cid, info.lac, info.mcc, info.mnc);
	}

	@Override
	public void onServiceStateChanged(ServiceState serviceState) {
		super.onServiceStateChanged(serviceState);
		TelephonyInfo info = TelephonyInfo.query(CoreApplication.applicationContext);
        TelephonyListener.signal(info.cid, info.lac, info.mcc, info.mnc);
	}
	
}
