/*
 * A receiver whose component is switched on and off at runtime through setEnabled. On each
 * broadcast it logs the intent and passes the network type, which NetworkUtil reads from the
 * context, to SearchLibInternalCommon.onNetworkChanged.
 */
package ru.yandex.searchlib.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.ApplicationUtils;
import ru.yandex.searchlib.util.NetworkUtil;

/**
 * Enabled while the bar is shown: when a network comes, the bar's informers are brought up to
 * date.
 */
public class NotificationConnectivityBroadcastReceiver extends BroadcastReceiver {

    public static void setEnabled(final Context context, final boolean enabled) {
        ApplicationUtils.setClassEnabled(context, NotificationConnectivityBroadcastReceiver.class, enabled);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        SearchLibInternalCommon.logIntent("NotificationConnectivityBroadcastReceiver", "onReceive", intent);
        // The network type is read fresh from the context; nothing in the intent's extras is used.
        SearchLibInternalCommon.onNetworkChanged(NetworkUtil.getNetworkType(context));
    }
}
