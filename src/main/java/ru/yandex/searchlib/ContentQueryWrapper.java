/*
 * Wraps ContentResolver query and call so each cross-process access is recorded through
 * WakeupLogger when logging is on, then performed unchanged.
 */
package ru.yandex.searchlib;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import ru.yandex.searchlib.util.Log;

public class ContentQueryWrapper {
    public static Cursor query(ContentResolver contentResolver, Uri uri) {
        // The check keeps uri.toString() and the string building off the path when logging is
        // disabled. query passes no projection, selection, arguments or sort order, and call
        // passes null extras.
        if (Log.isEnabled()) {
            WakeupLogger.logWakeup(uri.toString(), "ContentProvider.query");
        }
        return contentResolver.query(uri, null, null, null, null);
    }

    public static Bundle call(ContentResolver contentResolver, Uri uri, String method, String arg) {
        if (Log.isEnabled()) {
            WakeupLogger.logWakeup(uri.toString(), "ContentProvider.call " + method + " " + arg);
        }
        return contentResolver.call(uri, method, arg, null);
    }
}
