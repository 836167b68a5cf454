/*
 * Stores a boolean in a BaseBundle as int 1 or 0 and reads it back by comparing the stored int
 * with 1.
 */
package ru.yandex.searchlib.util;

import android.annotation.TargetApi;
import android.os.BaseBundle;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class BundleUtils {

    public static void putBoolean(final BaseBundle bundle,
                                  final String key,
                                  final boolean value) {
        bundle.putInt(key, value ? 1 : 0);
    }

    public static boolean getBoolean(final BaseBundle bundle,
                                     final String key) {
        // An absent key gives getInt's default of 0, so it reads as false.
        return bundle.getInt(key) == 1;
    }

}
