package com.yandex.promolib.database;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

/**
 * SQLite campaigns lite table definition
 *
 */

public abstract class YPLCampaignsTableLite {

    private static final String TAG = YPLCampaignsTableLite.class.getSimpleName();

    /**
     * Name of the table holding the slim campaign rows.
     */
    public static final String TABLE_NAME = "campaignsinfo"; //name of the table

    public static abstract class CampaignEntryLite implements BaseColumns {
        public static final String COLUMN_CAMPAIGN_ID = "campaign_id";
        public static final String COLUMN_MAX_EXPOSURES = "max_exposures";
        public static final String COLUMN_LAST_TIME_UPDATED = "last_time_updated";
    }

    /**
     * The UNIQUE constraint on campaign_id is what makes addCampaign fall back to a time refresh
     * for stored IDs. Both counters default to 0.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "(" +
            CampaignEntryLite._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            CampaignEntryLite.COLUMN_CAMPAIGN_ID + " TEXT UNIQUE NOT NULL, " +
            CampaignEntryLite.COLUMN_MAX_EXPOSURES + " INTEGER DEFAULT 0, " +
            CampaignEntryLite.COLUMN_LAST_TIME_UPDATED + " INTEGER DEFAULT 0);";

    /**
     * Creates the campaigns table
     * @param database  SQLiteDatabase handle
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(CREATE_TABLE);
    }

    /**
     * Update database action: drops and recreates the table
     * @param database  SQLiteDatabase handle
     * @param oldVersion    old version number
     * @param newVersion    newer version number
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Every upgrade, whatever the versions, drops the table and all stored campaign rows, then
        // recreates it empty.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(database);
    }
}
