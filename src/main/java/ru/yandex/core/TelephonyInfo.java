/*
 * Builds a fresh snapshot on each query. Fields start as unknown and are filled only where the
 * telephony manager gives data.
 */
package ru.yandex.core;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

/**
 * The serving cell as the telephony service reports it now: cell id and area code (-1 when not a
 * GSM cell or unknown), and the mobile country and network codes split from the operator code
 * ("25001" gives "250" and "01"; null when unknown).
 */
class TelephonyInfo {
    int cid = -1;
    int lac = -1;
    String mcc;
    String mnc;

    static TelephonyInfo query(Context context) {
        TelephonyInfo info = new TelephonyInfo();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // With no telephony service, every field comes back unknown.
        if (tm == null) {
            return info;
        }
        try {
            // Without location permission this throws SecurityException; only cid and lac stay at
            // -1, and the operator code is still read.
            CellLocation location = tm.getCellLocation();
            if (location instanceof GsmCellLocation) {
                // GsmCellLocation itself reports -1 for an unknown cid or lac.
                info.cid = ((GsmCellLocation) location).getCid();
                info.lac = ((GsmCellLocation) location).getLac();
            }
        } catch (SecurityException e) {
            // no location permission: the cell stays unknown
        }
        String operator = tm.getNetworkOperator();
        // Needs more than three characters, so "250" alone gives no codes. The first three are the
        // country code and the rest the network code, which can be two or three digits.
        if (operator != null && operator.length() > 3) {
            info.mcc = operator.substring(0, 3);
            info.mnc = operator.substring(3);
        }
        return info;
    }
}
