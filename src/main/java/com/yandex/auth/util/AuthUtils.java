/*
 * Static helpers for log tags, a connectivity check and decoding bytes as UTF-8.
 */
package com.yandex.auth.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yandex.auth.AmHelper;

import java.nio.charset.Charset;

public class AuthUtils {

    /**
     * Makes the log tag of the class.
     */
    public static String init(Class<?> cls) {
        return AmHelper.tagFor(cls);
    }

    /**
     * Without the connectivity service the network counts as available, so the request decides.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return true;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives false, and so does one that exists but is not connected.
        return info != null && info.isConnected();
    }

    public static String bytesToString(byte[] data) {
        // Null gives the empty string. Invalid UTF-8 sequences are replaced rather than thrown, as
        // the String constructor does.
        return data == null ? "" : new String(data, Charset.forName("UTF-8"));
    }
}
