/*
 * Reads and writes rows of the reports table, either through static helpers that take an
 * SQLiteDatabase from the caller or through an instance that holds its own database. The instance
 * gets that database from open(), which uses the handle given to the constructor or else asks the
 * helper for a writable database. The query, insert, update and delete instance methods all use
 * mDatabase, so open() must run first. Rows become YPLReport objects through reportFromCursor, or
 * full ContentValues through valuesFromCursor, and every delete matches on package plus start
 * time. A row is ready when its readiness is '1', which markAllAsReady sets.
 */
package com.yandex.promolib.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.yandex.promolib.database.YPLReportsTable.ReportEntry;
import com.yandex.promolib.reports.YPLReport;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *  Class is contain method to work with YPLReport, a campaign reports database table
 */
public class YPLReportsDataSource {

    @SuppressWarnings("unused")
    public static final String TAG = YPLReportsDataSource.class.getSimpleName();

    /**
     * Set only by open() and null until then.
     */
    private SQLiteDatabase mDatabase;
    /**
     * Non-null only with the Context constructor; open() gets the database from it and close()
     * closes it.
     */
    private YPLDatabaseHelper mDatabaseHelper = null;
    /**
     * Caller-supplied database. When it is set, open() uses it directly, and close() leaves it
     * open because the helper is then null.
     */
    private SQLiteDatabase mDatabaseHandle = null;

    public YPLReportsDataSource(SQLiteDatabase handle) {
        mDatabaseHandle = handle;
    }

    public YPLReportsDataSource(Context context) {
        mDatabaseHelper = YPLDatabaseHelper.getInstance(context);
    }

    /**
     * Returns the new row ID, or -1 when insertOrThrow raises an SQLiteException, which is
     * swallowed. For example, values without campaign_id or pkg break their NOT NULL constraint
     * and give -1.
     */
    public static long addReport(SQLiteDatabase database, ContentValues values) {
        long insertId = -1;
        try {
            insertId = database.insertOrThrow(YPLReportsTable.TABLE_NAME, null, values);
        }
        catch (SQLiteException e) {
        }
        return insertId;
    }

    /**
     * Returns the ready rows with the oldest start time first, or null if the query throws; the
     * caller owns the cursor and must close it.
     */
    public static Cursor allReadyReportsToCursor(SQLiteDatabase database) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(
                    "SELECT * FROM " + YPLReportsTable.TABLE_NAME +
                    " WHERE " + ReportEntry.COLUMN_READINESS +" = '1'" + " "+
                    " ORDER BY " + ReportEntry.COLUMN_START_TIME + " ASC", null);
        }
        catch (Exception e) {

        }
        return cursor;
    }

    /**
     * Unlike allReadyReportsToCursor, this has no filter, no ordering and no exception handling.
     */
    public static Cursor allReportsToCursor(SQLiteDatabase database) {
        Cursor cursor = database.rawQuery("SELECT * FROM " + YPLReportsTable.TABLE_NAME, null);
        return cursor;
    }

    /**
     * Turns every row into a YPLReport and always closes the cursor, so the cursor cannot be used
     * afterwards. A null cursor gives an empty list, and an exception part way through returns the
     * reports read so far.
     */
    public static ArrayList cursorToReports(Cursor cursor) {
        ArrayList reports = new ArrayList();
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {

                        YPLReport report = reportFromCursor(cursor);
                        reports.add(report);
                    } while (cursor.moveToNext());
                }
            }
        }
        catch (Exception e) {

        }finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return reports;
    }

    /**
     * Deletes every row with the same package and start time, so all duplicates of that pair go at
     * once: pkg 'a' with start 1500 removes two rows if two rows match. start_time must be present
     * in values, because getAsLong returns null otherwise and unboxing that null throws.
     */
    public static void delete(SQLiteDatabase database, ContentValues values) {

        String pkg = values.getAsString( ReportEntry.COLUMN_PKG );
        long time = values.getAsLong(ReportEntry.COLUMN_START_TIME);

        database.execSQL("DELETE FROM " + YPLReportsTable.TABLE_NAME+" "+
                                "WHERE " +ReportEntry.COLUMN_PKG+"=?" +" "+
                                "AND " +ReportEntry.COLUMN_START_TIME + " = ?" + " ",
                                new Object[]{pkg, time});
    }

    /**
     * Sets readiness to '1' on every row, whatever its earlier value, so all rows then appear in
     * the ready queries.
     */
    public static void markAllAsReady(SQLiteDatabase database) {
        database.execSQL("UPDATE " + YPLReportsTable.TABLE_NAME + " " +
                "SET " + ReportEntry.COLUMN_READINESS + " = '1'" +
                " ");
    }

    /**
     * report_url, readiness and _ID are not read because YPLReport has no fields for them. The
     * cursor must contain all six columns that are read.
     */
    private static YPLReport reportFromCursor(Cursor cursor) {
        YPLReport report = new YPLReport();
        report.setCampaignID( cursor.getString(cursor.getColumnIndex(ReportEntry.COLUMN_CAMPAIGN_ID)) );
        report.setPkg(cursor.getString(cursor.getColumnIndex(ReportEntry.COLUMN_PKG)));
        report.setType(cursor.getString(cursor.getColumnIndex(ReportEntry.COLUMN_TYPE)));
        report.setStartTime(cursor.getLong(cursor.getColumnIndex(ReportEntry.COLUMN_START_TIME)));
        report.setFinishTime(cursor.getLong(cursor.getColumnIndex(ReportEntry.COLUMN_FINISH_TIME)));
        report.setCampaignExposures(cursor.getInt(cursor.getColumnIndex(ReportEntry.COLUMN_EXPOSURE)));

        return report;
    }

    /**
     * Holds only the two columns that delete() matches on.
     */
    public static ContentValues valuesForDeleting(YPLReport report) {
        ContentValues values = new ContentValues();
        values.put( ReportEntry.COLUMN_PKG, report.getPkg() );
        values.put( ReportEntry.COLUMN_START_TIME, report.getStartTime() );

        return values;
    }

    /**
     * All of the report's columns: what an update writes back in place of the stored row that
     * has the same package and start time.
     */
    public static ContentValues valuesForUpdating(YPLReport report) {
        ContentValues values = valuesForDeleting(report);
        values.put( ReportEntry.COLUMN_CAMPAIGN_ID, report.getCampaignID() );
        values.put( ReportEntry.COLUMN_TYPE, report.getType() );
        values.put( ReportEntry.COLUMN_FINISH_TIME, report.getFinishTime() );
        values.put( ReportEntry.COLUMN_EXPOSURE, report.getCampaignExposures() );

        return values;
    }

    /**
     * Copies every column except _ID, so a reinserted copy keeps its URL and readiness but gets a
     * new ID.
     */
    public static ContentValues valuesFromCursor(Cursor cursor) {

        ContentValues values = new ContentValues();

        values.put( ReportEntry.COLUMN_CAMPAIGN_ID,
                    cursor.getString(cursor.getColumnIndex(ReportEntry.COLUMN_CAMPAIGN_ID)) );

        values.put( ReportEntry.COLUMN_PKG,
                    cursor.getString(cursor.getColumnIndex(ReportEntry.COLUMN_PKG)) );

        values.put( ReportEntry.COLUMN_TYPE,
                    cursor.getString(cursor.getColumnIndex(ReportEntry.COLUMN_TYPE)) );

        values.put( ReportEntry.COLUMN_START_TIME,
                    cursor.getLong(cursor.getColumnIndex(ReportEntry.COLUMN_START_TIME)) );

        values.put( ReportEntry.COLUMN_FINISH_TIME,
                    cursor.getLong(cursor.getColumnIndex(ReportEntry.COLUMN_FINISH_TIME)) );

        values.put( ReportEntry.COLUMN_REPORT_URL,
                    cursor.getString(cursor.getColumnIndex(ReportEntry.COLUMN_REPORT_URL)) );

        values.put( ReportEntry.COLUMN_READINESS,
                    cursor.getString(cursor.getColumnIndex(ReportEntry.COLUMN_READINESS)) );

        values.put( ReportEntry.COLUMN_EXPOSURE,
                    cursor.getInt(cursor.getColumnIndex(ReportEntry.COLUMN_EXPOSURE)) );

        return values;
    }

    /**
     * Same as the static addReport, but on the database set by open().
     */
    public long addReport(ContentValues values) {
        long insertId = -1;
        try {
            insertId = mDatabase.insertOrThrow(YPLReportsTable.TABLE_NAME, null, values);
        }
        catch (SQLiteException e) {
        }
        return insertId;
    }

    /**
     * Runs the same query as allReadyReportsToCursor but returns YPLReport objects. The cursor is
     * closed here, and an exception returns the reports read so far.
     */
    public ArrayList allMarkedReports() {
        Cursor cursor = null;
        ArrayList list = new ArrayList();
        try {
            cursor = mDatabase.rawQuery(
                    "SELECT * FROM " + YPLReportsTable.TABLE_NAME +
                            " WHERE " + ReportEntry.COLUMN_READINESS +" = '1'" + " "+
                            " ORDER BY " + ReportEntry.COLUMN_START_TIME + " ASC", null);
            if (cursor != null && cursor.moveToFirst()) {

                do {
                    YPLReport report = reportFromCursor(cursor);
                    list.add(report);
                } while (cursor.moveToNext());
            }
        }
        catch (Exception e) {

        }
        finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return list;
    }

    /**
     * Returns all rows sorted by start time, unlike allReportsToCursor, which leaves them
     * unordered.
     */
    public ArrayList allReports() {
        Cursor cursor = null;
        ArrayList list = new ArrayList();
        try {
            cursor = mDatabase.rawQuery("SELECT * FROM " + YPLReportsTable.TABLE_NAME + " ORDER BY " + ReportEntry.COLUMN_START_TIME + " ASC", null);
            if (cursor != null && cursor.moveToFirst()) {

                do {
                    YPLReport report = reportFromCursor(cursor);
                    list.add(report);
                } while (cursor.moveToNext());
            }
        }
        catch (Exception e) {

        }
        finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return list;
    }

    /**
     * Closes only the helper; a handle passed to the constructor stays open for its owner to
     * close.
     */
    public void close() {
        if (mDatabaseHelper != null)
            mDatabaseHelper.close();
    }

    public void delete(ContentValues values) {

        String pkg = values.getAsString( ReportEntry.COLUMN_PKG );
        long time = values.getAsLong(ReportEntry.COLUMN_START_TIME);

        mDatabase.execSQL("DELETE FROM " + YPLReportsTable.TABLE_NAME+" "+
                "WHERE " +ReportEntry.COLUMN_PKG+"=?" +" "+
                "AND " +ReportEntry.COLUMN_START_TIME + " = ?" + " ",
                new Object[]{pkg, time});
    }

    /**
     * Matches the same package and start-time pair as delete(ContentValues), without building
     * ContentValues.
     */
    public void delete(YPLReport report) {
        mDatabase.execSQL("DELETE FROM " + YPLReportsTable.TABLE_NAME+" "+
                "WHERE " +ReportEntry.COLUMN_PKG+"=?" +" "+
                "AND " +ReportEntry.COLUMN_START_TIME + " = ?" + " ",
                new Object[]{report.getPkg(), report.getStartTime()});
    }

    /**
     * Empties the table. AUTOINCREMENT IDs keep rising afterwards, because the sequence SQLite
     * keeps for the table is not reset.
     */
    public void deleteAll() {
        mDatabase.execSQL("DELETE FROM " + YPLReportsTable.TABLE_NAME);
    }

    /**
     * Each element must be a YPLReport or the cast throws, and each report is deleted with its own
     * statement.
     */
    public void deleteAll(List reports) {
        Iterator it = reports.iterator();
        while (it.hasNext()) {
            YPLReport report = (YPLReport) it.next();
            delete(report);
        }
    }

    /**
     * Elements must be ContentValues that hold pkg and start_time, such as those built by
     * valuesForDeleting.
     */
    public void deleteAllValues(List list) {

        Iterator it = list.iterator();
        while (it.hasNext()) {
            ContentValues value = (ContentValues) it.next();
            delete(value);
        }
    }

    public void markAllAsReady() {
        mDatabase.execSQL("UPDATE " + YPLReportsTable.TABLE_NAME + " " +
                "SET " + ReportEntry.COLUMN_READINESS + " = '1'" +
                " ");
    }

    /**
     * A handle given to the constructor takes priority; otherwise the helper supplies a writable
     * database.
     */
    public void open() throws SQLException {
        if (mDatabaseHandle == null) {
            mDatabase = mDatabaseHelper.getWritableDatabase();
        }
        else {
            mDatabase = mDatabaseHandle;
        }
    }

    /**
     * Empties the table, then reinserts each source row through valuesFromCursor. A null or empty
     * cursor leaves the table empty, rows that fail to insert are skipped, and the cursor stays
     * open for the caller to close.
     */
    public void replaceAllByCursor(Cursor cursor) {

        deleteAll();

        if (cursor != null ) {
            if (cursor.moveToFirst()) {
                do {
                    ContentValues values = valuesFromCursor(cursor);
                    addReport(values);
                } while (cursor.moveToNext());
            }
        }
    }
}
