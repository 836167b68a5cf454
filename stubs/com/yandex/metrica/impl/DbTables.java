// Stand-in of AppMetrica's internals: the tables of MetricaContentProvider's database, one row
// each (the device id, the library's api level, the last location).
package com.yandex.metrica.impl;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.metrica.YandexMetrica;

public final class DbTables {

    public static final ApiLevelInfo apiLevelInfo = new ApiLevelInfo();

    private DbTables() {
    }

    public static final class ApiLevelInfo {
        public ContentValues toContentValues() {
            ContentValues values = new ContentValues();
            values.put("API_LEVEL", YandexMetrica.getLibraryApiLevel());
            return values;
        }
    }

    public static void create(SQLiteDatabase db) {
        table(db, "device_id_info", "DEVICE_ID", "TEXT", new ContentValues());
        table(db, "api_level_info", "API_LEVEL", "INTEGER", apiLevelInfo.toContentValues());
        table(db, "GeoLocationInfo", "GeoLocation", "BLOB", new ContentValues());
    }

    public static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        create(db);
    }

    private static void table(SQLiteDatabase db, String table, String column, String type, ContentValues row) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + column + " " + type + ")");
        if (DatabaseUtils.queryNumEntries(db, table) == 0) {
            db.insert(table, column, row);
        }
    }
}
