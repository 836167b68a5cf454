/*
 * Gathers everything at run time, querying TelephonyInfo and the telephony manager separately, and
 * hands the results to the native side through the static signal call.
 */
package ru.yandex.core;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Answers a network info request, unless cancelled, with the mobile country and network codes as
 * numbers (-1 when unknown), the network's country code and its operator code.
 */
class TelephonyNetworkInfoTask implements Runnable {
    private final TelephonyNetworkInfoRequest request;
    private final Context context;

    TelephonyNetworkInfoTask(TelephonyNetworkInfoRequest request, Context context) {
        this.request = request;
        this.context = context;
    }

    @Override
    public void run() {
        // A cancelled request gets no answer.
        if (request.cancelled) {
            return;
        }
        TelephonyInfo info = TelephonyInfo.query(context);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = tm != null ? tm.getNetworkCountryIso() : null;
        // The operator code is also sent whole: "25001" gives 250, 1 and "25001".
        String networkCode = tm != null ? tm.getNetworkOperator() : null;
        TelephonyNetworkInfoRequest.signal(request.nativeHandle, toInt(info.mcc), toInt(info.mnc), countryCode, networkCode);
    }

    /**
     * Leading zeros are lost, so "01" and "001" both become 1. Null or non-numeric text gives -1.
     */
    private static int toInt(String code) {
        try {
            return code != null ? Integer.parseInt(code) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
