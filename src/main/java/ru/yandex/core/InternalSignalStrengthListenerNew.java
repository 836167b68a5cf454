/*
 * Listens for SignalStrength updates and stores the latest reading in dBm in
 * SignalStrengthRequest's static fields, together with a flag telling whether the reading is
 * known.
 */
package ru.yandex.core;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

public class InternalSignalStrengthListenerNew extends InternalSignalStrengthListener {

  @Override
  public void onSignalStrengthsChanged(SignalStrength signalStrength) {
    super.onSignalStrengthsChanged(signalStrength);
    // A GSM reading is converted from the getGsmSignalStrength value as 2 * value - 113, so 10
    // becomes -93. Negative values and 99 are treated as unknown.
    if (signalStrength.isGsm()) {
      int cdmaDbm = signalStrength.getGsmSignalStrength();
      if (cdmaDbm < 0 || cdmaDbm == 99) {
        SignalStrengthRequest.lastSignalStrengthKnown = false;
        return;
      }
      SignalStrengthRequest.lastSignalStrengthKnown = true;
      SignalStrengthRequest.lastSignalStrength = (cdmaDbm << 1) - 113;
    } else {
      // evdo
      if (signalStrength.getEvdoDbm() < 0) {
        // Otherwise an EVDO reading is preferred, then CDMA, and either is used as-is only when
        // negative. If neither is negative, the reading is marked unknown while lastSignalStrength
        // keeps its previous number.
        SignalStrengthRequest.lastSignalStrengthKnown = true;
        SignalStrengthRequest.lastSignalStrength = signalStrength.getEvdoDbm();
      } else if (signalStrength.getCdmaDbm() < 0) {
        SignalStrengthRequest.lastSignalStrengthKnown = true;
        SignalStrengthRequest.lastSignalStrength = signalStrength.getCdmaDbm();
      } else {
        SignalStrengthRequest.lastSignalStrengthKnown = false;
      }
    }
  }

  /**
   * Subscribes with LISTEN_SIGNAL_STRENGTHS, which drives onSignalStrengthsChanged. unregister
   * passes LISTEN_NONE to stop all updates to this listener.
   */
  @Override
  void register(Context context) {
    TelephonyManager telephonyManager = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    telephonyManager.listen(this, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
  }

  @Override
  void unregister(Context context) {
    TelephonyManager telephonyManager = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
  }
}
