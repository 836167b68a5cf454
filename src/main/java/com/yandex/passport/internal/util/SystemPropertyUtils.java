/*
 * Reads Android system properties through the hidden SystemProperties.get(String) method, looked
 * up by reflection once at class load; isCarSharing checks one property for a fixed value.
 */
package com.yandex.passport.internal.util;

import android.annotation.SuppressLint;

import com.yandex.passport.internal.Logger2;

import java.lang.reflect.Method;

/**
 * Helper class to get system properties.
 */
@SuppressLint("PrivateApi")
public final class SystemPropertyUtils {

    private static final String TAG = "x";

    private static Method getMethod;

    static {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            // If the lookup fails, getMethod stays null and every read returns null instead of
            // throwing.
            getMethod = systemProperties.getMethod("get", String.class);
        } catch (Exception e) {
            Logger2.logError(TAG, e.getMessage());
        }
    }

    private SystemPropertyUtils() {
    }

    private static String getProperty(String name) {
        if (getMethod != null) {
            try {
                // The method is static, so it is invoked with a null receiver; any failure is
                // logged and null is returned.
                return (String) getMethod.invoke(null, name);
            } catch (Exception e) {
                Logger2.logError(TAG, e.getMessage());
            }
        }
        return null;
    }

    public static boolean isCarSharing() {
        String property = getProperty("ro.yap.auto.type");
        // A missing property or an unavailable method reads as null and gives false.
        return property != null && property.equals("carsharing");
    }

}
