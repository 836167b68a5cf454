/*
 * Turns device Wi-Fi off or on through a WifiManager taken once, at class load, from the runtime's
 * application context.
 */
package com.yandex.mapkit.offline_cache.internal.tests;

import android.content.Context;
import android.net.wifi.WifiManager;

public class Wifi {
    private static WifiManager wifiManager_ = (WifiManager) com.yandex.runtime.Runtime.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    public static void off()
    {
        wifiManager_.setWifiEnabled(false);
    }

    public static void on()
    {
        wifiManager_.setWifiEnabled(true);
    }
}
