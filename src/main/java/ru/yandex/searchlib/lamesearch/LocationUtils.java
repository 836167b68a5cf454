/*
 * Builds homepage and search URIs for the search service, attaching the client id, uuid,
 * experiment state and, where permissions allow, device location data. buildSearchUri picks one of
 * two paths. A recent GPS fix is added directly as an "ll" parameter. Otherwise cell, Wi-Fi and IP
 * data are packed into a Base64 "geolocation" parameter of a separate LBS URL, which carries the
 * plain search URL as its "url" parameter. Each add*Parameter helper appends to a caller's
 * Uri.Builder and reports whether it added anything. System managers are fetched once in the
 * constructor.
 */
package ru.yandex.searchlib.lamesearch;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.List;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.R;
import ru.yandex.searchlib.notification.NotificationPreferencesWrapper;
import ru.yandex.searchlib.startup.StartupHelper;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.PermissionUtils;
import ru.yandex.searchlib.util.StringUtils;

public class LocationUtils {

    private static final String TAG = "SearchLib:LocationUtils";

    @NonNull
    private final Context context;
    @NonNull
    private final ClidManager clidManager;
    /**
     * notificationPreferences supplies the bar_exp value and startupHelper supplies the uuid for
     * every search URL.
     */
    @NonNull
    private final NotificationPreferencesWrapper notificationPreferences;
    @NonNull
    private final StartupHelper startupHelper;

    /**
     * Each of these is null when getSystemService has no such service; every use below checks for
     * null first.
     */
    @Nullable
    private final LocationManager locationManager;
    @Nullable
    private final TelephonyManager telephonyManager;
    @Nullable
    private final WifiManager wifiManager;

    public LocationUtils(@NonNull Context context,
                         @NonNull ClidManager clidManager,
                         @NonNull NotificationPreferencesWrapper notificationPreferences,
                         @NonNull StartupHelper startupHelper) {
        this.context = context;
        this.clidManager = clidManager;
        this.notificationPreferences = notificationPreferences;
        this.startupHelper = startupHelper;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Starts from the homepage URL resource and appends clid and app=lib; InterruptedException
     * from clidManager.getClid() propagates to the caller.
     */
    @NonNull
    public Uri buildHomepageUri() throws InterruptedException {
        return Uri.parse(context.getString(R.string.searchlib_homepage_url)).buildUpon()
                .appendQueryParameter("clid", clidManager.getClid())
                .appendQueryParameter("app", "lib")
                .build();
    }

    /**
     * Appends cellid, then wifi, to the caller's builder and discards the availability flags, so
     * either one may be silently absent when permissions or data are missing.
     */
    public void addLocationParameters(@NonNull Uri.Builder uri) {
        addCellParameter(uri);
        addWifiParameter(uri);
    }

    @NonNull
    public Uri buildSearchUri(@NonNull String searchQuery, boolean voiceQuery, int source) throws InterruptedException {
        String clid = clidManager.getClid();

        // A GPS fix is used only if it is not older than 10 seconds
        Location gps = getGpsLocation();
        // The age is wall-clock time minus the fix time: a fix 8000 ms old takes the GPS path,
        // while one 12000 ms old, or no fix at all, falls back to network location.
        if (gps != null && System.currentTimeMillis() - gps.getTime() <= 10000) {
            return buildSearchUriWithGps(clid, gps, searchQuery, voiceQuery, source);
        } else {
            return buildSearchUriWithNetworkLocation(clid, searchQuery, voiceQuery, source);
        }
    }

    /**
     * UTF-8 is always available on the Java platform, so the checked exception cannot occur and is
     * turned into an AssertionError rather than returning null. Form encoding turns spaces into
     * '+'.
     */
    @NonNull
    private static String encodeQuery(String query) {
        try {
            return URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the last cached GPS fix without requesting a new one. It yields null without fine
     * location permission, without a LocationManager, when no fix exists, or on a
     * SecurityException if permission is lost between the check and the call.
     */
    @Nullable
    private Location getGpsLocation() {
        if (PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) && locationManager != null) {
            try {
                return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            } catch (SecurityException e) {
                Log.e(TAG, "", e);
            }
        }
        return null;
    }

    /**
     * Appends text, app, app_version and clid in that order, then uuid only when non-empty,
     * bar_exp always, and qvoice only for voice queries. The builder is returned unbuilt so
     * callers can append more parameters.
     */
    @NonNull
    private Uri.Builder createSearchUriBuilder(@NonNull String query, @NonNull String clid,
                                               boolean voiceQuery) {
        String baseUrl = context.getString(R.string.searchlib_search_url);
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon()
                .appendQueryParameter("text", query)
                .appendQueryParameter("app", "lib")
                .appendQueryParameter("app_version", "450")
                .appendQueryParameter("clid", clid);
        addUuidParameter(builder);
        addExperimentParameter(builder);
        addVoiceParameter(builder, voiceQuery);
        return builder;
    }

    @NonNull
    private Uri buildSearchUriWithGps(@NonNull String clid, @NonNull Location gps,
                                      @NonNull String query, boolean voiceQuery, int source) {
        // After the shared search parameters comes "ll" as "latitude,longitude", followed by
        // reqmethod derived from source.
        Uri.Builder builder = createSearchUriBuilder(query, clid, voiceQuery);
        addGpsParameter(builder, gps);
        addRequestMethodParameter(builder, source);
        addVoiceParameter(builder, voiceQuery);
        return builder.build();
    }

    @NonNull
    private Uri buildSearchUriWithNetworkLocation(@NonNull String clid, @NonNull String query,
                                                  boolean voiceQuery, int source) {
        // Null means no cell, Wi-Fi or IP data was found, so the plain search URL is returned with
        // no location data at all.
        String locationArgs = buildLocationArgs(voiceQuery, source);
        if (locationArgs == null) {
            return createSearchUriBuilder(query, clid, voiceQuery).build();
        }

        String geolocation;
        try {
            // NO_WRAP keeps the Base64 output on a single line with no newline characters, so it
            // can be used as one query parameter value.
            geolocation = Base64.encodeToString(locationArgs.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "", e);
            return createSearchUriBuilder(query, clid, voiceQuery).build();
        }

        String lbsUrl = context.getString(R.string.searchlib_search_url_lbs);

        String encodedQuery = encodeQuery(query);
        // The complete inner search URL becomes the value of the outer "url" parameter, so
        // Uri.Builder encodes it as a whole once more.
        Uri.Builder builder = Uri.parse(lbsUrl).buildUpon()
                .appendQueryParameter("geolocation", geolocation)
                .appendQueryParameter("url", createSearchUriBuilder(encodedQuery, clid, voiceQuery).build().toString());
        // The outer LBS URL also gets uuid and bar_exp, in addition to those already inside the
        // inner URL.
        addUuidParameter(builder);
        addExperimentParameter(builder);
        Uri uri = builder.build();
        Log.d(TAG, "LBS URI: " + uri);
        return uri;
    }

    /**
     * Probes cell, Wi-Fi and IP in that order, and each source adds its own parameter to a fresh
     * builder that starts with version=1. If none is available the result is null. Otherwise usedb
     * lists the sources found in the same order, followed by qvoice and reqmethod. For example,
     * with cell and IP only, usedb is "cellid,ip".
     */
    @Nullable
    private String buildLocationArgs(boolean voiceQuery, int source) {
        String locationArgs = null;
        Uri.Builder builder = new Uri.Builder();
        builder.appendQueryParameter("version", "1");

        // All three helpers are called before the check, with no short-circuit, so every available
        // source is written into the builder.
        boolean cellAvailable = addCellParameter(builder);
        boolean wifiAvailable = addWifiParameter(builder);
        boolean ipAvailable = addIpParameter(builder);

        if (cellAvailable || wifiAvailable || ipAvailable) {
            StringBuilder usedb = new StringBuilder();
            if (cellAvailable) {
                usedb.append("cellid").append(',');
            }
            if (wifiAvailable) {
                usedb.append("wifi").append(',');
            }
            if (ipAvailable) {
                usedb.append("ip").append(',');
            }
            // At least one flag is true here, so the string ends in a comma to trim:
            // "cellid,wifi," becomes "cellid,wifi".
            usedb.setLength(usedb.length() - 1);
            builder.appendQueryParameter("usedb", usedb.toString());
            addVoiceParameter(builder, voiceQuery);
            addRequestMethodParameter(builder, source);

            // Drop the leading '?' of the built query string
            locationArgs = builder.build().toString().substring(1);
        }

        return locationArgs;
    }

    private void addGpsParameter(@NonNull Uri.Builder builder, @NonNull Location location) {
        builder.appendQueryParameter("ll", location.getLatitude() + "," + location.getLongitude());
    }

    /**
     * source 1 maps to "input" and 0 to "history"; any other value, including negatives, maps to
     * "suggest".
     */
    private void addRequestMethodParameter(@NonNull Uri.Builder builder, int source) {
        switch (source) {
            case 1:
                builder.appendQueryParameter("reqmethod", "input");
                break;
            case 0:
                builder.appendQueryParameter("reqmethod", "history");
                break;
            default:
                builder.appendQueryParameter("reqmethod", "suggest");
        }
    }

    /**
     * Needs coarse location permission and Wi-Fi switched on. It uses the scan results already
     * held by WifiManager without starting a new scan. Each access point becomes "BSSID,level",
     * and entries are joined with ';'; two results give "b1,-50;b2,-70". An empty or null list
     * adds nothing and returns false.
     */
    private boolean addWifiParameter(@NonNull Uri.Builder builder) {
        boolean available = false;
        if (PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            try {
                if (wifiManager != null && wifiManager.isWifiEnabled()) {
                    List<ScanResult> results = wifiManager.getScanResults();
                    if (results != null && results.size() > 0) {
                        StringBuilder bssids = new StringBuilder();
                        for (ScanResult result : results) {
                            bssids.append(result.BSSID).append(',')
                                    .append(result.level).append(';');
                        }
                        // The list is non-empty, so a trailing ';' always exists to remove.
                        bssids.setLength(bssids.length() - 1);
                        builder.appendQueryParameter("wifi", bssids.toString());
                        available = true;
                    }
                }
            } catch (SecurityException e) {
                Log.e(TAG, "", e);
            }
        }
        return available;
    }


    /**
     * Needs both READ_PHONE_STATE and coarse location permission, and only GSM phones are handled.
     * The operator string is split into its first three characters (MCC) and the rest (MNC); the
     * length check of more than 3 keeps the MNC non-empty. For example, "12345" gives mcc "123"
     * and mnc "45". The value passed to StringUtils.join is mcc, mnc, cid and lac with "," as the
     * separator.
     */
    private boolean addCellParameter(@NonNull Uri.Builder builder) {
        boolean available = false;
        if (PermissionUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)
                && PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            try {
                if (telephonyManager != null && telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                    String networkOperator = telephonyManager.getNetworkOperator();
                    if (networkOperator != null && networkOperator.length() > 3) {
                        String mcc = encodeQuery(networkOperator.substring(0, 3));
                        String mnc = encodeQuery(networkOperator.substring(3));

                        CellLocation cellLocation = telephonyManager.getCellLocation();
                        if (cellLocation != null && cellLocation instanceof GsmCellLocation) {
                            GsmCellLocation gsm = (GsmCellLocation) cellLocation;
                            int cid = gsm.getCid();
                            int lac = gsm.getLac();
                            // GsmCellLocation reports -1 for an unknown cid or lac, and no cellid
                            // parameter is added in that case.
                            if (cid != -1 && lac != -1) {
                                builder.appendQueryParameter(
                                        "cellid",
                                        StringUtils.join(",", mcc, mnc, cid, lac)
                                );
                                available = true;
                            }
                        }

                    }
                }
            } catch (SecurityException e) {
                // A SecurityException is logged and the method reports false, as if the data were
                // unavailable.
                Log.e(TAG, "", e);
            }
        }
        return available;
    }

    /**
     * Adds "ip" only when getLocalIpAddress finds a non-loopback address; the result tells
     * buildLocationArgs whether to list "ip" in usedb.
     */
    private boolean addIpParameter(@NonNull Uri.Builder builder) {
        boolean available = false;
        String ip = getLocalIpAddress();
        if (ip != null) {
            builder.appendQueryParameter("ip", ip);
            available = true;
        }
        return available;
    }

    private void addVoiceParameter(@NonNull Uri.Builder builder, boolean voiceQuery) {
        if (voiceQuery) {
            builder.appendQueryParameter("qvoice", "1");
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the uuid parameter is skipped in both cases.
     */
    private void addUuidParameter(@NonNull Uri.Builder builder) {
        String uuid = startupHelper.getUuid();
        if (!TextUtils.isEmpty(uuid)) {
            builder.appendQueryParameter("uuid", uuid);
        }
    }

    /**
     * Unlike uuid, bar_exp is appended unconditionally with whatever string the preferences
     * return.
     */
    private void addExperimentParameter(@NonNull Uri.Builder builder) {
        builder.appendQueryParameter("bar_exp", notificationPreferences.getInformersStateString());
    }

    @Nullable
    @VisibleForTesting
    String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Log.e(TAG, "", e);
        }

        return null;
    }

}
