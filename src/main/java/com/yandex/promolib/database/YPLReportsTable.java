/*
 * Defines the reports table's name, columns and creation SQL, and rebuilds the table when the
 * schema version changes. ReportEntry adds the column names to the _ID from BaseColumns, and the
 * data source builds its queries from them.
 */
package com.yandex.promolib.database;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

/**
 * Class containing SQL expressions for creation and updating table of campaigns reports (YPLReport)
 */
public abstract class YPLReportsTable {

    @SuppressWarnings("unused")
    private final static String TAG = YPLReportsTable.class.getSimpleName();

    public static final String TABLE_NAME = "reports";

    /**
     * The defaults match a new YPLReport: type 'NONE', both times 0 and exposure -1. Readiness
     * starts at 0, so new rows stay out of the ready queries until they are marked.
     */
    public static final String CREATE_TABLE =
        "CREATE TABLE " + TABLE_NAME + "("
        + ReportEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
        + ReportEntry.COLUMN_CAMPAIGN_ID + " " + "TEXT NOT NULL, "
        + ReportEntry.COLUMN_TYPE + " " + "TEXT DEFAULT 'NONE', "
        + ReportEntry.COLUMN_PKG + " " + "TEXT NOT NULL, "
        + ReportEntry.COLUMN_START_TIME + " INTEGER DEFAULT 0, "
        + ReportEntry.COLUMN_FINISH_TIME + " INTEGER DEFAULT 0, "
        + ReportEntry.COLUMN_REPORT_URL + " TEXT, "
        + ReportEntry.COLUMN_READINESS + " INTEGER DEFAULT 0, "
        + ReportEntry.COLUMN_EXPOSURE + " INTEGER DEFAULT '-1'" + ");";

    public static abstract class ReportEntry implements BaseColumns {
        public static final String COLUMN_CAMPAIGN_ID  = "campaign_id";
        public static final String COLUMN_TYPE    = "type";
        public static final String COLUMN_PKG   = "pkg";
        public static final String COLUMN_START_TIME    = "start_time";
        public static final String COLUMN_FINISH_TIME   = "finish_time";
        public static final String COLUMN_REPORT_URL    = "report_url";
        public static final String COLUMN_READINESS     = "readiness";
        public static final String COLUMN_EXPOSURE      = "exposure";
    }

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(CREATE_TABLE);
    }

    /**
     * Drops and recreates the table on any version change without looking at oldVersion or
     * newVersion, so every stored report is lost.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(database);
    }
}
