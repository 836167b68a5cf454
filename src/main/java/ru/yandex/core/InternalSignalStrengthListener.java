/*
 * Common base for the signal strength listeners, adding register and unregister calls that take a
 * Context.
 */
package ru.yandex.core;

import android.content.Context;
import android.telephony.PhoneStateListener;

public abstract class InternalSignalStrengthListener extends PhoneStateListener {
  abstract void register(Context context);
  abstract void unregister(Context context);
}
