package com.yandex.promolib.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.yandex.promolib.campaign.Campaign;
import com.yandex.promolib.campaign.CampaignLite;
import com.yandex.promolib.utils.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * SQLite database campaigns lite table data source
 *
 */

public class YPLCampaignsDataSourceLite {

    public static final String TAG = YPLCampaignsDataSourceLite.class.getSimpleName();

    /**
     * Exactly one of the helper and mDatabaseHandle is set, depending on the constructor. open()
     * picks which one becomes mDatabase.
     */
    private YPLDatabaseHelper mDatabaseHelper = null;
    private SQLiteDatabase mDatabase = null;
    private SQLiteDatabase mDatabaseHandle = null;

    /**
     * Constructs database data source; open() must be called before use
     * @param context
     */
    public YPLCampaignsDataSourceLite(Context context) {
        mDatabaseHelper = YPLDatabaseHelper.getInstance(context);
    }

    /**
     * Constructs database data source over an existing handle; open() must be called before use
     * @param database  SQLiteDatabase handle
     */
    public YPLCampaignsDataSourceLite(SQLiteDatabase database) {
        mDatabaseHandle = database;
    }

    /**
     * Adds campaign using database instance and ContentValues with campaigns info.
     * If the insert fails (e.g. the campaign is already stored), only its
     * last update time is refreshed.
     *
     * @param database  SQLiteDatabase object to use as a handle to the campaigns table.
     * @param values    ContentValues object with inserted values
     * @return  row ID of the inserted campaign, or -1 if it was not inserted
     */
    public static long addCampaign(SQLiteDatabase database, ContentValues values) {
        // campaign_id is UNIQUE, so inserting a stored ID throws. That row then gets only its
        // update time refreshed; its max_exposures is left as stored.
        long insertId = -1;
        try {
            insertId = database.insertOrThrow(YPLCampaignsTableLite.TABLE_NAME, null, values);
        } catch (SQLiteException e) {

            Long timeLong = values.getAsLong(YPLCampaignsTableLite.CampaignEntryLite.COLUMN_LAST_TIME_UPDATED);
            String id = values.getAsString(YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID);

            // The refresh needs both values. Values built by valuesFrom(CampaignLite) carry no
            // time, so a duplicate from that path changes nothing.
            if (timeLong != null && id != null)
                database.execSQL("UPDATE " + YPLCampaignsTableLite.TABLE_NAME + " SET " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_LAST_TIME_UPDATED + " = ? WHERE " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID + " = ?", new Object[]{timeLong, id});
        }
        // Stays -1 whenever the insert failed, even if the refresh ran.
        return insertId;
    }

    /**
     * Returns cursor with contents of campaigns table ordered by last update time;
     * if orderBy is null, the rows are returned unordered
     * @param database application database
     * @param orderBy sort by time
     * @return cursor to database
     *
     */

    public static Cursor allCampaignsByTimeToCursor(SQLiteDatabase database, String orderBy) {
        // Only null versus non-null matters. The text of orderBy is never used, and any non-null
        // value gives ascending update time.
        if(orderBy==null){
            return allCampaignsToCursor(database);
        }
        return database.rawQuery("SELECT * FROM " + YPLCampaignsTableLite.TABLE_NAME + " ORDER BY " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_LAST_TIME_UPDATED + " ASC", null);
    }

    /**
     * Returns cursor with contents of campaigns table
     * @param database application database
     * @return cursor to database
     */
    public static Cursor allCampaignsToCursor(SQLiteDatabase database) {
        return database.rawQuery("SELECT * FROM " + YPLCampaignsTableLite.TABLE_NAME, null);
    }

    /**
     * Reads campaign IDs from provided cursor
     * @param cursor customizable Cursor to read
     * @return ArrayList with campaign IDs, will have size 0 if cursor is null
     */
    public static ArrayList cursorToIDs(Cursor cursor) {
        // This method closes the caller's cursor. Read errors are swallowed, so the list may hold
        // only the rows read before the failure.
        ArrayList<String> result = new ArrayList<String>();
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    result.add(cursor.getString(cursor.getColumnIndex(YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID)));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return result;
    }

    /**
     * Removes campaign from table with campaigns
     * @param database  application database
     * @param campaignID   campaign ID
     */
    public static void deleteByID(SQLiteDatabase database, String campaignID) {
        database.execSQL("DELETE FROM " + YPLCampaignsTableLite.TABLE_NAME + " WHERE " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID + " = ?", new Object[]{campaignID});
    }

    /**
     * Parses campaign from database cursor
     * @param cursor database cursor
     * @return parsed CampaignLite object
     */
    public static CampaignLite fromCursor(Cursor cursor) {
        CampaignLite result = new CampaignLite();
        // Every column must be in the cursor. If one is missing, getColumnIndex gives -1 and the
        // read throws.
        result.setDatabaseID(cursor.getLong(cursor.getColumnIndex(YPLCampaignsTableLite.CampaignEntryLite._ID)));
        result.setID(cursor.getString(cursor.getColumnIndex(YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID)));
        result.setExposures(cursor.getInt(cursor.getColumnIndex(YPLCampaignsTableLite.CampaignEntryLite.COLUMN_MAX_EXPOSURES)));
        return result;
    }

    /**
     * Return cursor with data from table where CampaignId= inserted id
     * @param database  database to find campaigns
     * @param id    ID to find
     * @return  Cursor containing above criterea, or null if the query failed
     */
    public static Cursor getCampaignByID(SQLiteDatabase database, String id) {
        Cursor cursor = null;
        try {
            // String.valueOf turns a null id into the text "null". The caller must close the
            // returned cursor.
            cursor = database.rawQuery("SELECT * FROM " + YPLCampaignsTableLite.TABLE_NAME + " WHERE " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID + " = ?", new String[]{String.valueOf(id)});
        } catch (Exception e) {

        }
        return cursor;
    }

    /**
     * Increases campaign exposure amount in database
     * @param database  SQLiteDatabase which will be used to perform query
     * @param id        ID of campaign which should be modified
     */
    public static void increaseExposure(SQLiteDatabase database, String id) {
        try {
            // max_exposures works as a counter here and has no upper bound. Failures are ignored.
            database.execSQL("UPDATE " + YPLCampaignsTableLite.TABLE_NAME + " SET " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_MAX_EXPOSURES + " = " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_MAX_EXPOSURES + " + 1 WHERE " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID + " = ?", new Object[]{id});
        } catch (Exception e) {
        }
    }

    /**
     * Marks campaign as inactive in database
     * @param database  SQLiteDatabase which will be used to perform query
     * @param id        ID of campaign which should be modified
     */
    public static void markAsInactive(SQLiteDatabase database, String id) {
        try {
            // '-1' is written as text, but the column's INTEGER affinity stores it as the integer
            // -1. That value is the inactive marker.
            database.execSQL("UPDATE " + YPLCampaignsTableLite.TABLE_NAME + " SET " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_MAX_EXPOSURES + " = '" + -1 + "' WHERE " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID + " = ?", new Object[]{id});
        } catch (Exception e) {
        }
    }

    /**
     * Return number of entries in table using supplied database handle
     * @param database  SQLiteDatabase object to use as a handle to the campaigns table.
     * @return  number of entries in table
     */
    public static int size(SQLiteDatabase database) {
        // COUNT(*) is narrowed to int.
        return (int) DatabaseUtils.longForQuery(database, "SELECT COUNT(*) FROM " + YPLCampaignsTableLite.TABLE_NAME, null);
    }

    /**
     * Creates instance of ContentValues with provided campaign lite field values
     * @param campaign CampaignLite object with values
     * @return ContentValues object with inserted values
     */
    public static ContentValues valuesFrom(CampaignLite campaign) {
        // No update time is included. New rows get the column default of 0, and the database ID is
        // left to AUTOINCREMENT.
        ContentValues values = new ContentValues();
        values.put(YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID, campaign.getID());
        values.put(YPLCampaignsTableLite.CampaignEntryLite.COLUMN_MAX_EXPOSURES, campaign.getExposures());
        return values;
    }

    /**
     * Creates instance of ContentValues with provided params
     * @param id Campaign ID
     * @param exposures max exposures value
     * @return ContentValues object with inserted values
     */
    public static ContentValues valuesFrom(String id, int exposures) {
        ContentValues values = new ContentValues();
        values.put(YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID, id);
        values.put(YPLCampaignsTableLite.CampaignEntryLite.COLUMN_MAX_EXPOSURES, exposures);
        return values;
    }

    public static ContentValues valuesFrom(String id, int exposures, long time) {
        ContentValues values = new ContentValues();
        values.put(YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID, id);
        values.put(YPLCampaignsTableLite.CampaignEntryLite.COLUMN_MAX_EXPOSURES, exposures);
        values.put(YPLCampaignsTableLite.CampaignEntryLite.COLUMN_LAST_TIME_UPDATED, time);
        return values;
    }


    /**
     * Returns ContentValues instance from cursor
     * using application database cursor
     * @param cursor application database cursor
     * @return ContentValues instance
     */
    public static ContentValues valuesFromCursor(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndex(YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID));
        int exposures = cursor.getInt(cursor.getColumnIndex(YPLCampaignsTableLite.CampaignEntryLite.COLUMN_MAX_EXPOSURES));
        // The time is copied too, so rows moved through valuesFrom keep their update order.
        long time = cursor.getLong(cursor.getColumnIndex(YPLCampaignsTableLite.CampaignEntryLite.COLUMN_LAST_TIME_UPDATED));
        return valuesFrom(id, exposures, time);
    }

    /**
     * Adds list of campaigns lite to table
     * @param list  list of campaigns which wil be inserted
     */
    public void addAll(List list) {
        // Each element must be a CampaignLite, or the cast throws ClassCastException. Rows are
        // inserted one by one, without a transaction.
        for (Object entry : list) {
            CampaignLite campaignLite = (CampaignLite) entry;
            addCampaign(campaignLite);
        }
    }

    /**
     * Adds list of campaigns content values
     * @param list  list of campaigns
     */
    public void addAllValues(List list) {
        for (Object entry : list) {
            ContentValues contentValues = (ContentValues) entry;
            addCampaign(contentValues);
        }
    }

    /**
     * Adds campaign using ContentValues with campaigns info.
     * If the insert fails (e.g. the campaign is already stored), only its
     * last update time is refreshed.
     *
     * @param values    ContentValues object with inserted values
     * @return  row ID of the inserted campaign, or -1 if it was not inserted
     */
    public long addCampaign(ContentValues values) {
        // open() must have run first, otherwise mDatabase is null.
        return addCampaign(mDatabase, values);
    }

    /**
     * Adds campaign to database
     * @param campaignLite CampaignLite object with inserted values
     * @return  row ID of the inserted campaign, or -1 if it was not inserted
     */
    public long addCampaign(CampaignLite campaignLite) {
        ContentValues values = valuesFrom(campaignLite);
        return addCampaign(values);
    }

    /**
     * Returns all campaigns which are in database
     * @return  ArrayList consisting of all campaigns
     */
    public ArrayList allCampaigns() {
        Cursor cursor = null;
        ArrayList campaigns = new ArrayList();
        try {
            // Errors end the loop quietly. The result keeps whatever rows were parsed before the
            // failure.
            cursor = mDatabase.rawQuery("SELECT * FROM " + YPLCampaignsTableLite.TABLE_NAME, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    CampaignLite campaignLite = fromCursor(cursor);
                    campaigns.add(campaignLite);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return campaigns;
    }

    /**
     * Returns IDs of all campaigns sorted by last update time
     * @return  ArrayList consisting of campaign IDs
     */
    public ArrayList allSortedByTime() {
        Cursor cursor = null;
        ArrayList ids = new ArrayList();
        try {
            // Oldest update first. Rows that were never given a time have 0 and sort to the front.
            cursor = mDatabase.rawQuery("SELECT " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID + " FROM " + YPLCampaignsTableLite.TABLE_NAME + " ORDER BY " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_LAST_TIME_UPDATED + " ASC", null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor.getColumnIndex(YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID));
                    ids.add(id);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return ids;
    }

    /**
     * Returns all campaigns as ContentValues objects from table
     * @return  ArrayList consisting of ContentValues objects
     */
    public ArrayList allValues() {
        Cursor cursor = null;
        ArrayList values = new ArrayList();
        try {
            cursor = mDatabase.rawQuery("SELECT * FROM " + YPLCampaignsTableLite.TABLE_NAME, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContentValues contentValues = valuesFromCursor(cursor);
                    values.add(contentValues);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return values;
    }

    /**
     * Closes database data source.
     */
    public void close() {
        // The helper is a process-wide singleton, so this closes the shared connection for every
        // data source built from a context. An instance built over a handle closes nothing.
        if (mDatabaseHelper != null)
            mDatabaseHelper.close();
    }

    /**
     * Decreases campaign's exposure amount
     * @param id    campaign's id which should be modified
     */
    public void decreaseExposure(String id) {
        try {
            // There is no lower bound. From 0, one decrement gives -1, the same value
            // markAsInactive writes.
            mDatabase.execSQL("UPDATE " + YPLCampaignsTableLite.TABLE_NAME + " SET " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_MAX_EXPOSURES + " = " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_MAX_EXPOSURES + " - 1 WHERE " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID + " = ?", new Object[]{id});
        } catch (Exception e) {
        }
    }

    /**
     * Deletes all entries in table
     */
    public void deleteAll() {
        // Unlike the exposure updates, errors here propagate to the caller.
        mDatabase.execSQL("DELETE FROM " + YPLCampaignsTableLite.TABLE_NAME);
    }

    /**
     * Deletes campaign with provided ID from table
     * @param id    id of campaign which should be removed
     */
    public void deleteByID(String id) {
        mDatabase.execSQL("DELETE FROM " + YPLCampaignsTableLite.TABLE_NAME + " WHERE " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID + " = ?", new Object[]{id});
    }

    /**
     * Deletes all entries in table which are not in received list of campaigns
     * @param list  list of campaigns which should be kept in table
     */
    public void deleteNonExistent(List list) {
        // The elements are full Campaign objects, not CampaignLite.
        List ids = new ArrayList();
        for (Object entry : list) {
            Campaign campaign = (Campaign) entry;
            ids.add(campaign.getID());
        }
        String idString = StringUtils.joinDBString(ids);
        // The joined IDs are inlined into the SQL rather than bound, so the query's validity
        // depends on the format StringUtils.joinDBString produces.
        mDatabase.execSQL("DELETE FROM " + YPLCampaignsTableLite.TABLE_NAME + " WHERE " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID + " NOT IN (" + idString + ")");
    }

    /**
     * Deletes all entries in table which are not in received list of campaigns
     * @param list  list of ContentValues objects which should be kept in table
     */
    public void deleteNonExistentByValues(List list) {
        List ids = new ArrayList();
        for (Object contentValues : list) {
            ContentValues values = (ContentValues) contentValues;
            // Entries without a campaign ID add null to the list passed to joinDBString.
            String id = values.getAsString(YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID);
            ids.add(id);
        }
        String idString = StringUtils.joinDBString(ids);
        mDatabase.execSQL("DELETE FROM " + YPLCampaignsTableLite.TABLE_NAME + " WHERE " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID + " NOT IN (" + idString + ")");
    }

    /**
     * Increases campaign exposure amount
     * @param id    campaign's id which should be modified
     */
    public void increaseExposure(String id) {
        try {
            mDatabase.execSQL("UPDATE " + YPLCampaignsTableLite.TABLE_NAME + " SET " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_MAX_EXPOSURES + " = " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_MAX_EXPOSURES + " + 1 WHERE " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID + " = ?", new Object[]{id});
        } catch (Exception e) {

        }
    }

    /**
     * Marks campaign as inactive
     * @param id    campaign's id which should be modified
     */
    public void markAsInactive(String id) {
        try {
            mDatabase.execSQL("UPDATE " + YPLCampaignsTableLite.TABLE_NAME + " SET " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_MAX_EXPOSURES + " = '" + -1 + "' WHERE " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID + " = ?", new Object[]{id});
        } catch (Exception e) {

        }
    }

    /**
     * Returns stored entries for those of the received campaigns which exist in application database
     * @param list  list of campaigns to check
     * @return list of CampaignLite objects found in database
     */
    public List onlyExisting(List list) {
        // The result holds only stored rows. Input campaigns with no row are simply absent, and
        // the input order is not kept.
        Cursor cursor = null;
        List ids = new ArrayList();
        for (Object entry : list) {
            Campaign campaign = (Campaign) entry;
            ids.add(campaign.getID());
        }
        String idsString = StringUtils.joinDBString(ids);
        List existing = new ArrayList();
        try {
            cursor = mDatabase.rawQuery("SELECT * FROM " + YPLCampaignsTableLite.TABLE_NAME + " WHERE " + YPLCampaignsTableLite.CampaignEntryLite.COLUMN_CAMPAIGN_ID + " IN (" + idsString + ")", null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    CampaignLite campaignLite = fromCursor(cursor);
                    existing.add(campaignLite);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return existing;
    }

    /**
     * Opens connection to database
     * @throws SQLException
     */
    public void open() throws SQLException {
        // The helper's writable database wins when present. getWritableDatabase may create or
        // upgrade the schema on first call.
        if (mDatabaseHelper != null) {
            mDatabase = mDatabaseHelper.getWritableDatabase();
        } else {
            mDatabase = mDatabaseHandle;
        }
    }

    /**
     * Replaces table contents with new campaigns taken from cursor
     * @param cursor cursor from which the data will be read
     */
    public void replaceAllByCursor(Cursor cursor) {
        // The table is cleared before reading and nothing runs in a transaction. A failure midway
        // leaves it partly filled. The cursor is not closed here.
        deleteAll();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ContentValues contentValues = valuesFromCursor(cursor);
                addCampaign(contentValues);
            } while (cursor.moveToNext());
        }
    }

    /**
     * Returns number of entries in table
     * @return  number of entries in table
     */
    public int size() {
        return (int) DatabaseUtils.longForQuery(mDatabase, "SELECT COUNT(*) FROM " + YPLCampaignsTableLite.TABLE_NAME, null);
    }
}
