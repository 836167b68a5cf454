/*
 * Forwards each strength change to native code as 2 × asu − 113, so asu 10 sends −93 and asu 31
 * sends −51.
 */
package ru.yandex.core;

import android.telephony.PhoneStateListener;

final class SignalStrengthListener extends PhoneStateListener {
	private native static void signal(int ss);

	@Override
	public void onSignalStrengthChanged(int asu) {
		super.onSignalStrengthChanged(asu);
        SignalStrengthListener.signal((asu << 1) - 113);
	}
}
