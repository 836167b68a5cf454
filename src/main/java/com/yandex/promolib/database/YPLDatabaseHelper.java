package com.yandex.promolib.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Singleton SQLite open helper for the campaigns database
 *
 */

public class YPLDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Tag for log messages
     */
    private static final String TAG = YPLDatabaseHelper.class.getSimpleName();

    /**
     * Database name. Will be used in database creation.
     */
    private static final String DATABASE_NAME = "campaigns.db";

    /**
     * Version of database schema. A change triggers onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Singleton instance
     */
    private static YPLDatabaseHelper mINSTANCE = null;

    /**
     * YPLDatabaseHelper constructor with context
     * @param context   Context of application to use database functions
     */
    private YPLDatabaseHelper(Context context) {
        // A null factory makes queries return default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Creates and returns singleton instance of database helper for use.
     * @param context   Context of application to use database functions
     * @return  instance of database helper
     */
    public static final synchronized YPLDatabaseHelper getInstance(Context context) {
        // Synchronized so only one helper exists per process. The application context is kept
        // instead of the caller's. Contexts passed on later calls are ignored.
        if(mINSTANCE == null) {
            mINSTANCE = new YPLDatabaseHelper(context.getApplicationContext());
        }
        return mINSTANCE;
    }

    /**
     * Performs creation actions
     * @param sqLiteDatabase    SQLiteDatabase handle
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Both tables live in the one database file and are created together on first open.
        YPLCampaignsTableLite.onCreate(sqLiteDatabase);
        YPLReportsTable.onCreate(sqLiteDatabase);
    }

    /**
     * Update database action
     * @param sqLiteDatabase    SQLiteDatabase handle
     * @param oldVersion    old version number
     * @param newVersion    newer version number
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Runs whenever DATABASE_VERSION rises. The campaigns table is dropped and recreated, so
        // its data does not survive an upgrade.
        YPLCampaignsTableLite.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
        YPLReportsTable.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    }
}
