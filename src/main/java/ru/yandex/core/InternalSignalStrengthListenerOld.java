/*
 * Listens for the single-integer signal strength callback and stores the converted dBm value in
 * SignalStrengthRequest's static fields.
 */
package ru.yandex.core;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class InternalSignalStrengthListenerOld extends InternalSignalStrengthListener {
  @Override
  public void onSignalStrengthChanged(int asu) {
    super.onSignalStrengthChanged(asu);
    // Negative values and 99 mark the strength unknown and leave lastSignalStrength untouched.
    // Other values become 2 * asu - 113, so asu 15 gives -83.
    if (asu < 0 || asu == 99) {
      SignalStrengthRequest.lastSignalStrengthKnown = false;
      return;
    }
    SignalStrengthRequest.lastSignalStrengthKnown = true;
    SignalStrengthRequest.lastSignalStrength = (asu << 1) - 113;
  }

  /**
   * Subscribes with LISTEN_SIGNAL_STRENGTH, the flag that drives onSignalStrengthChanged(int).
   */
  @Override
  void register(Context context) {
    TelephonyManager telephonyManager = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    telephonyManager.listen(this, PhoneStateListener.LISTEN_SIGNAL_STRENGTH);
  }

  @Override
  void unregister(Context context) {
    TelephonyManager telephonyManager = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
  }
}
