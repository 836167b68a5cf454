/*
 * Receives broadcasts, reads the current network type and passes it to
 * SearchLibInternalCommon.onNetworkChanged; the intent's contents are ignored.
 */
package ru.yandex.searchlib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.NetworkUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int networkType = NetworkUtil.getNetworkType(context);
        SearchLibInternalCommon.onNetworkChanged(networkType);
    }
}
