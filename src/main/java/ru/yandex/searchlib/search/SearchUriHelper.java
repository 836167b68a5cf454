/*
 * Adds network positioning hints to a search Uri.Builder: a "wifi" parameter listing visible
 * access points with their signal levels, and a "cellid" parameter for the current GSM cell. Each
 * append method checks its system service and permissions first. It returns true only when it
 * added a parameter and returns false otherwise, logging any SecurityException. The helper keeps
 * the application context, not the context it was given.
 */
package ru.yandex.searchlib.search;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import ru.yandex.searchlib.deeplinking.LocationUrlDecorator;
import ru.yandex.searchlib.deeplinking.UrlDecorator;
import ru.yandex.searchlib.util.LocationProvider;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.PermissionUtils;
import ru.yandex.searchlib.util.StringUtils;

public class SearchUriHelper {
    private static final String TAG = "[SL:SearchUriHelper]";
    private final TelephonyManager telephonyManager;
    private final WifiManager wifiManager;

    @SuppressLint("WifiManagerPotentialLeak")
    public SearchUriHelper(final Context context, final LocationProvider locationProvider) {
        // The application context keeps the helper from holding on to the caller's context.
        this.context = context.getApplicationContext();
        telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        locationDecorator = new LocationUrlDecorator(locationProvider);
    }

    /**
     * Java guarantees UTF-8 support, so the AssertionError branch cannot be reached in practice.
     */
    private static String encodeQueryPart(final String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            throw new AssertionError(e); // UTF-8 is always supported
        }
    }

    public final boolean appendWifiParameter(final Uri.Builder uriBuilder) {
        // Needs a Wi-Fi manager and the coarse location permission; without either, nothing is
        // appended.
        if (wifiManager == null || !PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return false;
        }
        try {
            if (wifiManager.isWifiEnabled()) {
                final List<ScanResult> scanResults = wifiManager.getScanResults();
                // A disabled Wi-Fi radio or an empty scan list appends nothing.
                if (scanResults != null && scanResults.size() > 0) {
                    final StringBuilder sb = new StringBuilder();
                    for (final ScanResult scanResult : scanResults) {
                        sb.append(scanResult.BSSID);
                        sb.append(",");
                        sb.append(scanResult.level);
                        sb.append(";");
                    }
                    // Drops the trailing ';', so two access points A at -50 and B at -72 give
                    // "A,-50;B,-72".
                    sb.setLength(sb.length() - 1); // ';'
                    uriBuilder.appendQueryParameter("wifi", sb.toString());
                    return true;
                }
            }
        } catch (final SecurityException e) {
            Log.error(TAG, "", e);
        }
        return false;
    }

    private final Context context;

    public final boolean appendCellParameter(final Uri.Builder uriBuilder) {
        // Requires both the phone state and the coarse location permissions.
        if (telephonyManager == null || !PermissionUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE) ||
                !PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return false;
        }
        try {
            // Only GSM phones are handled; other phone types return false.
            if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                final String networkOperator = telephonyManager.getNetworkOperator();
                // The first three characters are the country code and the rest is the network
                // code. For "12345" this gives "123" and "45"; a string of three characters or
                // fewer is skipped.
                if (networkOperator != null && networkOperator.length() > 3) {
                    final String mcc = encodeQueryPart(networkOperator.substring(0, 3));
                    final String mnc = encodeQueryPart(networkOperator.substring(3));
                    final CellLocation cellLocation = telephonyManager.getCellLocation();
                    if (cellLocation instanceof GsmCellLocation) {
                        final GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
                        final int cid = gsmCellLocation.getCid();
                        final int lac = gsmCellLocation.getLac();
                        // A cid or lac of -1 means unknown, and no parameter is appended in that
                        // case.
                        if (cid != -1 && lac != -1) {
                            uriBuilder.appendQueryParameter("cellid", StringUtils.join(",", mcc, mnc, cid, lac));
                            return true;
                        }
                    }
                }
            }
        } catch (final SecurityException e) {
            Log.error(TAG, "", e);
        }
        return false;
    }

    private final UrlDecorator locationDecorator;
}
