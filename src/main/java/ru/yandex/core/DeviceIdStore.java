/*
 * Saves a device id in a private preferences file with a synchronous commit, and reads an id from
 * a given provider's cursor. Nothing here connects the two, so the caller decides whether to save
 * what a provider returns.
 */
package ru.yandex.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

/**
 * Keeps the device id in this app's preferences, and reads the one that another app's device id
 * provider (authority "ru.yandex.device.id.*") shares under its "device_id" path.
 */
public final class DeviceIdStore {
    private static final String PREFS = "ru.yandex.core.device.id";
    private static final String KEY_DEVICE_ID = "device_id";

    private DeviceIdStore() {
    }

    public static String load(Context context) {
        // Null when no id has been saved.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_DEVICE_ID, null);
    }

    public static void save(Context context, String deviceId) {
        // commit writes before returning, so a load right after sees the id. Passing null removes
        // the stored id.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_DEVICE_ID, deviceId).commit();
    }

    /**
     * Returns null when the provider can't be queried or holds no id.
     */
    public static String queryProvider(ContentResolver cr, ProviderInfo pi) {
        Cursor cursor = null;
        try {
            // The path and the column share the name "device_id".
            cursor = cr.query(Uri.parse("content://" + pi.authority + "/" + KEY_DEVICE_ID), null, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // A row without that column gives null instead of throwing.
            int column = cursor.getColumnIndex(KEY_DEVICE_ID);
            return column >= 0 ? cursor.getString(column) : null;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
