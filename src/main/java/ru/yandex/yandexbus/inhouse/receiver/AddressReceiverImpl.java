/*
 * Registers itself for the platform's connectivity broadcast on whatever context it is given.
 */
package ru.yandex.yandexbus.inhouse.receiver;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import ru.yandex.yandexbus.receiver.NetworkConnectionReceiver;

/**
 * Listens for connectivity changes; each one is posted as a NetworkConnectionEvent, on which the
 * picker looks the address under the map up again (a lookup made offline has failed).
 */
public class AddressReceiverImpl extends NetworkConnectionReceiver implements AddressReceiver {

    @Override
    public void register(Context context) {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void unregister(Context context) {
        // Android throws IllegalArgumentException if this receiver is not registered with that
        // context, so unregister must follow a register on it.
        context.unregisterReceiver(this);
    }
}
