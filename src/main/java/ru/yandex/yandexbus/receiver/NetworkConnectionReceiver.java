/*
 * Checks connectivity with HttpUtil on each broadcast and posts the result as a
 * NetworkConnectionEvent on the default EventBus, so subscribers get the current state rather than
 * anything from the intent.
 */
package ru.yandex.yandexbus.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.greenrobot.event.EventBus;

import ru.yandex.yandexbus.inhouse.utils.events.NetworkConnectionEvent;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;

public class NetworkConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final boolean isConnected = HttpUtil.isConnected(context);
        EventBus.getDefault().post(new NetworkConnectionEvent(isConnected));
    }

}
