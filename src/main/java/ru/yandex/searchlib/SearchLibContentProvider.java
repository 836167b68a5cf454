/*
 * Gives other apps this library's clid records and exported preference sets through a content
 * provider. Its authority is the host package name plus ".searchlib.provider". onCreate registers
 * the single "get/clids" path. query answers that path with a cursor filled from the clid manager;
 * before that it waits for library initialization when not on the main thread, and it may restart
 * the notification bar. call returns a preferences bundle for the GET_COMMON_PREFERENCES method.
 * buildUri and buildClidsUri build the matching addresses for a package, so callers must pass the
 * package that owns the provider.
 */
package ru.yandex.searchlib;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.List;

import ru.yandex.common.clid.ClidItem;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.notification.NotificationStarterHelper;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.TimeLogger;
import ru.yandex.searchlib.util.Utils;

public class SearchLibContentProvider extends ContentProvider {

    /**
     * Starts empty and gets its only path, code 0, in onCreate; until then every URI is NO_MATCH
     * and query returns null.
     */
    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public boolean onCreate() {
        UriMatcher uriMatcher = this.uriMatcher;
        Context context = getContext();
        if (context == null) {
            // The authority is derived from the package name, so without a context no path could
            // be registered.
            throw new IllegalStateException("Null context, cannot happen after onCreate");
        }

        // Must equal the authority in buildUri and buildClidsUri; for example, package com.example
        // gives com.example.searchlib.provider.
        String authority = context.getPackageName() + ".searchlib.provider";
        uriMatcher.addURI(authority, "get/clids", 0);

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // Records the incoming URI in the background log before any work is done.
        SearchLibInternalCommon.logUri("SearchLibContentProvider", "query", uri);
        Context context = getContext();
        if (context != null) {
            // message is built but not logged
            new StringBuilder("SearchLibContentProvider.query ").append(context.getPackageName())
                    .append(" from ").append(getCallingPackageName());
        }
        // Code 0 is the get/clids path; any other URI gets null instead of a cursor.
        if (uriMatcher.match(uri) == 0) {
            List<ClidItem> clids = getClids();
            // Each row must follow the column order of Clids.COLUMNS; the capacity is the clid
            // count, so the cursor is sized up front.
            MatrixCursor cursor = new MatrixCursor(Clids.COLUMNS, clids.size());
            for (ClidItem item : clids) {
                cursor.addRow(new Object[]{item.identity, item.application, item.type, item.version, item.time,
                        item.clid});
            }
            return cursor;
        }
        return null;
    }

    /**
     * Waits for initialization, then restarts the notification bar if this app is the active bar
     * application and the caller is not a trusted package, and finally returns every clid item
     * from the clid manager.
     */
    private List<ClidItem> getClids() {
        TimeLogger.startTimer("SearchLibContentProvider.getClids");
        try {
            awaitReady();
            Context context = getContext();
            ClidManager clidManager = SearchLibInternalCommon.getClidManager();
            if (context != null) {
                String callingPackage = getCallingPackageName();
                TimeLogger.startTimer("SearchLibContentProvider.ensureReady");
                try {
                    // An InterruptedException from these lookups is swallowed, so the clid list is
                    // still returned.
                    String activeBarApp = clidManager.getActiveBarApplication();
                    boolean isTrustedCaller;
                    // A null calling package, as on devices before KitKat, counts as untrusted.
                    if (callingPackage != null && clidManager.isTrusted(callingPackage)) {
                        isTrustedCaller = true;
                    } else {
                        isTrustedCaller = false;
                    }
                    Log.debug("[SL:SearchLibProvider]", "ensureReady: Active bar application – "
                            + String.valueOf(activeBarApp));
                    Log.debug("[SL:SearchLibProvider]", "ensureReady: calling package – " +
                            callingPackage + " trusted – " + isTrustedCaller);
                    if (context.getPackageName().equals(activeBarApp) && !isTrustedCaller) {
                        NotificationStarterHelper.restart(context);
                    }
                } catch (InterruptedException ignored) {
                    // ignored
                } finally {
                    TimeLogger.stopTimer("SearchLibContentProvider.ensureReady");
                }
            }
            return clidManager.getClidItems();
        } catch (InterruptedException e) {
            // Only getClidItems can reach here; its interruption is rethrown unchecked because
            // query declares no checked exceptions.
            throw new RuntimeException("Should not ever happen", e);
        } finally {
            TimeLogger.stopTimer("SearchLibContentProvider.getClids");
        }
    }

    /**
     * Returns at once on the main thread; on any other thread it blocks until initialization
     * completes, and an interruption becomes a RuntimeException.
     */
    private static void awaitReady() {
        try {
            if (!Utils.isMainThread()) {
                // message is built but not logged
                new StringBuilder("Thread: ").append(Thread.currentThread().getName());
                SearchLibInternalCommon.awaitInitialization();
            }
        } catch (InterruptedException e) {
            throw new RuntimeException("Should not ever happen", e);
        }
    }

    /**
     * Column names of the clids cursor, in the same order in which query fills each row.
     */
    public interface Clids {
        String[] COLUMNS = {
                "IDENTITY",
                "APPLICATION",
                "TYPE",
                "VERSION",
                "TIME",
                "CLID"};
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        SearchLibInternalCommon.logAction("SearchLibContentProvider", "call", method);
        Context context = getContext();
        if (context != null) {
            // message is built but not logged
            new StringBuilder("SearchLibContentProvider.call ").append(context.getPackageName());
            // Only this method name is served; arg picks which preference set is exported, and an
            // unknown method or arg gives null.
            if ("GET_COMMON_PREFERENCES".equals(method)) {
                awaitReady();
                CommonPreferences commonPreferences = null;
                if ("NOTIFICATION_PREFERENCES".equals(arg)) {
                    commonPreferences = NotificationPreferences.getCommonPreferences(context);
                } else if ("PREFERENCES_MANAGER".equals(arg)) {
                    commonPreferences = PreferencesManager.getCommonPreferences(context);
                }
                if (commonPreferences != null) {
                    Bundle bundle = new Bundle();
                    commonPreferences.exportToBundle(bundle);
                    return bundle;
                }
            }
        }
        return null;
    }

    /**
     * getCallingPackage exists only from KitKat on; earlier devices get null, which getClids
     * treats as an untrusted caller.
     */
    private String getCallingPackageName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getCallingPackage();
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Base provider address for a package, with no path, so it does not match the get/clids code
     * in query.
     */
    public static Uri buildUri(String packageName) {
        return new Uri.Builder()
                .scheme("content")
                .authority(packageName + ".searchlib.provider")
                .build();
    }

    /**
     * The address that query answers with clids; its path must equal the one registered in
     * onCreate.
     */
    public static Uri buildClidsUri(String packageName) {
        return new Uri.Builder()
                .scheme("content")
                .authority(packageName + ".searchlib.provider")
                .appendEncodedPath("get/clids")
                .build();
    }
}
