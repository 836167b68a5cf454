/*
 * Reads the connection state from the platform's ConnectivityManager and sorts HTTP response codes
 * into those worth retrying and those that are not. All members are static and the class keeps no
 * state.
 */
package ru.yandex.searchlib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {

    /** No connected network. */
    public static final int TYPE_NONE = -1;

    private NetworkUtil() {
    }

    /**
     * @return the type of the active connected network ({@link ConnectivityManager#TYPE_WIFI},
     * {@link ConnectivityManager#TYPE_MOBILE}, ...) or {@link #TYPE_NONE}
     */
    @SuppressWarnings("deprecation")
    public static int getNetworkType(final Context context) {
        final ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null for this service, and that case counts as no network
        // instead of failing later.
        if (manager == null) {
            return TYPE_NONE;
        }
        final NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is not connected also gives TYPE_NONE. While a link is still
        // connecting, hasNetwork returns false.
        return info != null && info.isConnected() ? info.getType() : TYPE_NONE;
    }

    public static boolean hasNetwork(final Context context) {
        return getNetworkType(context) != TYPE_NONE;
    }

    /**
     * Server errors and throttling may pass with time; other codes will not change on a retry.
     */
    public static boolean isRetryableResponseCode(final int responseCode) {
        // Examples: 503, 408 and 429 return true, while 404, 400 and 200 return false. Any code of
        // 500 or more counts, including nonstandard ones such as 599.
        return responseCode >= 500 || responseCode == 408 || responseCode == 429;
    }
}
