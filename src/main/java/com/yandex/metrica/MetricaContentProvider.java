/*
 * Exposes three tables of a local SQLite database (device id, library API level and geolocation)
 * through content URIs whose authority is the package name plus ".MetricaContentProvider". The
 * UriMatcher built in onCreate maps each path to a code that query and update switch on; all three
 * can be read, but only device id and geolocation can be written. The static helpers build the
 * same URIs from a package name, so a caller can read or write a given package's provider through
 * the ContentResolver.
 */
package com.yandex.metrica;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.yandex.metrica.impl.DbTables;
import com.yandex.metrica.impl.StringUtils;

import java.util.Locale;

public abstract class MetricaContentProvider extends ContentProvider {
    public static final String TAG = MetricaContentProvider.class.getSimpleName();
    /**
     * The %s is the package name: "com.example.app" gives the authority
     * "com.example.app.MetricaContentProvider".
     */
    private static final String authorityTemplate = "%s." + TAG;

    /**
     * Still contains %s, so it must go through getDeviceIdUri or String.format before it is
     * parsed.
     */
    public static final String deviceIdUri = "content://" + authorityTemplate + "/DEVICE_ID";
    public static final String apiLevelUri = "content://" + authorityTemplate + "/API_LEVEL";
    public static final String geoLocationUri = "content://" + authorityTemplate + "/GeoLocation";

    /**
     * Used as the database version, so a higher library API level triggers onUpgrade the next time
     * the database is opened.
     */
    private static final int libraryApiLevel = YandexMetrica.getLibraryApiLevel();

    private static class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            DbTables.create(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            DbTables.upgrade(database, oldVersion, newVersion);
            // After migration the api_level_info rows are overwritten with the current values, so
            // API_LEVEL queries report the new level.
            database.update("api_level_info", DbTables.apiLevelInfo.toContentValues(), null, null);
        }
    }

    private SQLiteOpenHelper dbHelper;

    private UriMatcher uriMatcher;

    public static String getAuthority(String packageName) {
        return String.format(Locale.US, authorityTemplate, packageName);
    }

    @Override
    public boolean onCreate() {
        dbHelper = new MetricaContentProvider.DatabaseHelper(getContext(), "metrica_data.db", null, libraryApiLevel);
        // Must match getAuthority(getPackageName()) so that URIs built by the static helpers are
        // recognized here.
        String prefixCode = getContext().getPackageName() + "." + TAG;
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(prefixCode, "DEVICE_ID", 0);
        uriMatcher.addURI(prefixCode, "API_LEVEL", 1);
        uriMatcher.addURI(prefixCode, "GeoLocation", 2);
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        // Unmatched URIs leave cursor null, so callers receive null rather than an empty cursor.
        switch (uriMatcher.match(uri)) {
            case 0:
                cursor = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM device_id_info", null);
                break;
            case 1:
                cursor = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM api_level_info", null);
                break;
            case 2:
                cursor = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM GeoLocationInfo", null);
                break;
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) { return null; }

    @Override
    public Uri insert(Uri uri, ContentValues values) { return null; }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Each update touches every row of the table because no where clause is given; API_LEVEL
        // and unmatched URIs are ignored.
        switch (uriMatcher.match(uri)) {
            case 0:
                String deviceId = values.getAsString("DEVICE_ID");
                // Bound as an argument, so the id is never parsed as SQL.
                dbHelper.getWritableDatabase().execSQL("UPDATE device_id_info SET DEVICE_ID = ?", new Object[] {deviceId});
                break;
            case 2:
                byte[] locationData = values.getAsByteArray("GeoLocation");
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("GeoLocation", locationData);
                db.update("GeoLocationInfo", cv, null, null);
                break;
        }
        return 0;
    }



    static String getDeviceIdUri(String packageName) {
        return String.format(Locale.US, deviceIdUri, packageName);
    }

    /**
     * The cursor must already be positioned on a row that has a DEVICE_ID column.
     */
    static String getDeviceIdFromCursor(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex("DEVICE_ID"));
    }

    static Cursor queryDeviceId(Context context) {
        String uri = getDeviceIdUri(context.getPackageName());
        // Goes through the ContentResolver, so it reaches query on whichever provider holds this
        // package's authority; the result may be null.
        return context.getContentResolver().query(Uri.parse(uri), null, null, null, null);
    }

    static void updateDeviceId(Context context, String deviceId) {
        updateDeviceIdForPackage(context, context.getPackageName(), deviceId);
    }

    static void updateDeviceIdForPackage(Context context, String packageName, String deviceId) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("DEVICE_ID", deviceId);
            // Empty or null ids are never written, so a stored id cannot be cleared this way; any
            // exception from the resolver is swallowed.
            boolean isEmptyDeviceId = StringUtils.isEmpty(deviceId);
            if (!isEmptyDeviceId) {
                String uri = getDeviceIdUri(packageName);
                context.getContentResolver().update(Uri.parse(uri), cv, null, null);
            }
        } catch (Exception ignored) {
        }
    }

}
