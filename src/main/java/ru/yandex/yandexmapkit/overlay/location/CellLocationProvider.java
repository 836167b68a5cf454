/*
 * Listens for telephony changes and builds CellInfo snapshots on demand. Signal strength arrives
 * by callback and is kept in volatile fields. getCellInfo reads the cell, the operator code and
 * the last Wi-Fi scan results at the moment it is called. A change of cell starts a new request
 * through the overlay's location downloader. Call start before expecting callbacks, and stop to
 * detach the listener.
 */
package ru.yandex.yandexmapkit.overlay.location;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import java.util.List;

/**
 * The user's cell, for the location by cell: a change of cell asks the location server again.
 * Must start on a thread with a looper (the UI thread).
 */
public class CellLocationProvider extends PhoneStateListener {
    private final MyLocationOverlay overlay;
    private final TelephonyManager telephony;
    private final WifiManager wifi;
    /**
     * Written by the signal callback and read in getCellInfo; volatile, so a read from another
     * thread sees the last write.
     */
    private volatile boolean hasSignalStrength;
    private volatile int signalStrength;

    public CellLocationProvider(MyLocationOverlay overlay) {
        this.overlay = overlay;
        // The application context is taken, so the system services do not hold the overlay's own
        // context.
        Context context = overlay.getContext().getApplicationContext();
        telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public void start() {
        if (telephony != null) {
            try {
                // One registration covers both cell events and signal events.
                telephony.listen(this, PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            } catch (SecurityException e) {
                // no permission: the cell is read when asked for
            }
        }
    }

    public void stop() {
        if (telephony != null) {
            telephony.listen(this, PhoneStateListener.LISTEN_NONE);
        }
    }

    @Override
    public void onCellLocationChanged(CellLocation location) {
        // The location passed in is not used; only a new request is made.
        overlay.getLocationDownloader().requestCellLocation();
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength strength) {
        // GSM ASU 0..31 (99 unknown) in dBm, as 2 * ASU - 113
        int asu = strength.getGsmSignalStrength();
        // Counted valid only for values of 0 and up, other than 99. ASU 20 gives 40 - 113 = -73
        // dBm.
        hasSignalStrength = asu >= 0 && asu != 99;
        signalStrength = (asu << 1) - 113;
    }

    /**
     * The cell now, or null when there is no GSM cell (or no permission to read it). Wi-Fi
     * networks come as "bssid:level" pairs joined by commas.
     */
    public CellInfo getCellInfo() {
        if (telephony == null) {
            return null;
        }
        try {
            CellLocation location = telephony.getCellLocation();
            // Only GSM cells with a known, non-negative cell id are reported; anything else gives
            // null.
            if (!(location instanceof GsmCellLocation) || ((GsmCellLocation) location).getCid() < 0) {
                return null;
            }
            CellInfo info = new CellInfo();
            info.lac = ((GsmCellLocation) location).getLac();
            info.cellId = ((GsmCellLocation) location).getCid();
            String operator = telephony.getNetworkOperator();
            // The operator code is split after three characters into country and network parts:
            // "12345" gives "123" and "45". A code of three characters or fewer leaves both null.
            if (operator != null && operator.length() > 3) {
                info.countryCode = operator.substring(0, 3);
                info.operatorId = operator.substring(3);
            }
            info.hasSignalStrength = hasSignalStrength;
            info.signalStrength = signalStrength;
            // Only the results of the last scan are read; no new scan is started here.
            List<ScanResult> results = wifi != null ? wifi.getScanResults() : null;
            if (results != null && !results.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (ScanResult result : results) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    // A BSSID itself contains colons, so the level is the text after the last
                    // colon, as in "00:11:22:33:44:55:-60".
                    sb.append(result.BSSID).append(':').append(result.level);
                }
                info.wifiNetworks = sb.toString();
            }
            return info;
        } catch (SecurityException e) {
            // Reading the cell without permission gives null, just as having no cell does.
            return null;
        }
    }
}
