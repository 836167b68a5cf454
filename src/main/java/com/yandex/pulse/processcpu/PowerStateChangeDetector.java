/*
 * Registers itself on the application context in the constructor and passes each battery broadcast
 * to the listener as two ints.
 */
package com.yandex.pulse.processcpu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Tells its listener the battery status (BatteryManager.BATTERY_STATUS_*, 2 is charging) and the
 * plugged state each time the system broadcasts a battery change, the current one first.
 */
class PowerStateChangeDetector extends BroadcastReceiver {

    interface Listener {
        void onPowerStateChanged(int status, int plugged);
    }

    private final Listener listener;

    PowerStateChangeDetector(Context context, Listener listener) {
        this.listener = listener;
        // ACTION_BATTERY_CHANGED is sticky, so registerReceiver returns the last broadcast, which
        // reaches the listener before the constructor returns.
        Intent current = context.getApplicationContext()
                .registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (current != null) {
            onReceive(context, current);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onPowerStateChanged(
                intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN),
                intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0));
    }
}
