/*
 * Serves promo campaigns and reports stored through YPLDatabaseHelper to other apps, under the
 * authority "<package name>.YPLContentProvider". onCreate builds one static UriMatcher and wakes
 * any thread waiting for it. Every data method first waits for that setup, maps the URI to an
 * integer code and sends the request to YPLCampaignsDataSourceLite or YPLReportsDataSource. Query
 * also builds two one-row cursors that do not read a table: the library version and the campaign
 * count. Unknown URIs do nothing, and insert, delete and update report no result: null for insert,
 * 0 for the others.
 */
package com.yandex.promolib.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.yandex.promolib.YPLGlobalConfiguration;
import com.yandex.promolib.database.YPLCampaignsDataSourceLite;
import com.yandex.promolib.database.YPLDatabaseHelper;
import com.yandex.promolib.database.YPLReportsDataSource;

public class YPLContentProvider extends ContentProvider {
    private final static String logTag = YPLContentProvider.class.getSimpleName();
    public final static String PROVIDER_NAME = YPLContentProvider.class.getSimpleName();

    /**
     * Static, so every instance of the provider in the process shares one matcher; it is built
     * once under initLock and read by all the data methods.
     */
    private static UriMatcher uriMatcher;
    private static Object initLock = new Object();
    private static boolean initialized = false; // Guarded by initLock
    private YPLDatabaseHelper dbHelper;

    public static final String CAMPAIGN_INACTIVE_CONTENT_PATH = "content://%s." + PROVIDER_NAME + "/campaignsinfo_INACTIVE/%s";
    public static final String CAMPAIGN_INC_EXPOSURE_CONTENT_PATH = "content://%s." + PROVIDER_NAME + "/campaignsinfoINCREASE_EXPOSURE/%s";
    public static final String CAMPAIGN_DELETE_CONTENT_PATH = "content://%s." + PROVIDER_NAME + "/campaignsinfo_DELETE_ITEM/%s";
    public static final String REPORT_DELETE_CONTENT_PATH = "content://%s." + PROVIDER_NAME + "/reports_DELETE_ITEM";
    public static final String REPORT_UPDATE_CONTENT_PATH = "content://%s." + PROVIDER_NAME + "/reports_UPDATE_ITEM";
    public static final String REPORTS_MARK_READY_CONTENT_PATH = "content://%s." + PROVIDER_NAME + "/reports_MARK_READY";
    public static final String CAMPAIGNS_NEW_CONTENT_PATH = "content://%s." + PROVIDER_NAME + "/campaignsinfo_NEW_ITEM";
    public static final String REPORTS_READY_CONTENT_PATH = "content://%s." + PROVIDER_NAME + "/reports_READY";
    public static final String LIB_VERSION_CONTENT_PATH = "content://%s." + PROVIDER_NAME + "/LIB_VERSION";
    public static final String CAMPAIGNS_DIR_SIZE_CONTENT_PATH = "content://%s." + PROVIDER_NAME + "/CAMPAIGNS_SIZE";

    // Unknown URIs are silently ignored.
    private static final void handleUnknownUri(Uri uri) {
    }

    /**
     * Blocks callers until onCreate has registered the URIs. The flag is checked again under the
     * lock because onCreate sets it and calls notifyAll while holding that lock; without the
     * second check, a thread that lost the race would wait for a notification already sent. An
     * interrupt just ends the wait.
     */
    final private void awaitInitialization() {
        if (!initialized) {
            synchronized (initLock) {
                if (!initialized) {
                    try {
                        initLock.wait();
                    } catch (InterruptedException ex) {
                        // Just stop waiting
                    }
                }
            }
        }
    }

    /**
     * One row with two string-or-object columns; the API level is stored negated as text, so a
     * level of 5 is returned as "-5".
     */
    private Cursor buildLibVersionCursor() {
        MatrixCursor versionCursor =
                new MatrixCursor(new String[]{"lib_version_number", "lib_version_build_type"});
        versionCursor.addRow(new Object[]{
                Integer.toString(-YPLGlobalConfiguration.getLibraryApiLevel()),
                YPLGlobalConfiguration.getBuildType()
        });
        return versionCursor;
    }

    private Cursor buildCampaignsSizeCursor(SQLiteDatabase db) {
        MatrixCursor versionCursor =
                new MatrixCursor(new String[]{"campaigns_dir_size"});
        versionCursor.addRow(new Object[]{
                YPLCampaignsDataSourceLite.size(db)
        });
        return versionCursor;
    }

    /**
     * Builds only the scheme and authority for the given package, with no path, so by itself it
     * matches none of the patterns registered in onCreate.
     */
    public static Uri createUri(String packageName) {
        Uri res = new Uri.Builder().scheme("content")
                .authority(packageName + "." + PROVIDER_NAME).build();
        return res;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        awaitInitialization();
        final int match = uriMatcher.match(uri);
        // The writable database is opened even when the URI turns out to be unknown.
        final SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (match) {
            case 4 /*campaignsinfo_DELETE_ITEM/**/
                    :
                YPLCampaignsDataSourceLite.deleteByID(db, uri.getLastPathSegment());
                break;
            default:
                handleUnknownUri(uri);
                break;
        }
        // Always 0, whatever deleteByID removed.
        int rowsDeleted = 0;
        return rowsDeleted;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        awaitInitialization();
        final int match = uriMatcher.match(uri);
        final SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (match) {
            // Codes 0 and 5 both add a campaign, so either path inserts the same way.
            case 0 /*campaignsinfo*/
                    :
                YPLCampaignsDataSourceLite.addCampaign(db, values);
                break;
            case 1 /*reports*/
                    :
                {
                    YPLReportsDataSource.addReport(db, values);
                    break;
                }
            case 5 /*campaignsinfo_NEW_ITEM*/
                    :
                {
                    YPLCampaignsDataSourceLite.addCampaign(db, values);
                    break;
                }

            default:
                handleUnknownUri(uri);
                break;
        }
        // Always null, so callers never get a URI for the new row.
        return null;
    }

    @Override
    public boolean onCreate() {

        dbHelper = YPLDatabaseHelper.getInstance(getContext());
        if (!initialized) {
            synchronized (initLock) {
                if (!initialized) {
                    // Built from this app's own package name, so only URIs formed with the same
                    // package, as in createUri or the format paths above, match.
                    final String authority = getContext().getPackageName() + "." + PROVIDER_NAME;
                    uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

                    // Codes are not in path order; the switch cases in query, insert, update and
                    // delete refer to these numbers, so changing one means changing its case.
                    // "campaignsinfo" exactly gives 0, while one extra segment after it gives 11.
                    uriMatcher.addURI(authority, "campaignsinfo", 0);

                    uriMatcher.addURI(authority, "reports", 1);

                    uriMatcher.addURI(authority, "campaignsinfo_INACTIVE/*", 2);
                    uriMatcher.addURI(authority, "campaignsinfoINCREASE_EXPOSURE/*", 3);
                    uriMatcher.addURI(authority, "campaignsinfo_DELETE_ITEM/*", 4);
                    uriMatcher.addURI(authority, "reports_DELETE_ITEM", 6);
                    uriMatcher.addURI(authority, "reports_UPDATE_ITEM", 7);
                    uriMatcher.addURI(authority, "reports_MARK_READY", 8);

                    uriMatcher.addURI(authority, "campaignsinfo_NEW_ITEM", 5);
                    uriMatcher.addURI(authority, "LIB_VERSION", 9);
                    uriMatcher.addURI(authority, "CAMPAIGNS_SIZE", 10);
                    uriMatcher.addURI(authority, "campaignsinfo/*", 11);
                    uriMatcher.addURI(authority, "reports_READY", 12);

                    // The flag is set before notifyAll, both under the lock, so threads woken in
                    // awaitInitialization see it as true.
                    initialized = true;
                    initLock.notifyAll();
                }
            }
        }
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        awaitInitialization();
        final int match = uriMatcher.match(uri);
        // Only reads are done here, so a readable database is enough.
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        final Cursor retCursor;

        switch (match) {
            case 0 /*campaignsinfo*/
                    :
                retCursor = YPLCampaignsDataSourceLite.allCampaignsByTimeToCursor(db, sortOrder);
                break;
            case 1 /*reports*/
                    :
                retCursor = YPLReportsDataSource.allReportsToCursor(db);
                break;
            case 11 /*campaignsinfo/..*/:
                retCursor = YPLCampaignsDataSourceLite.getCampaignByID(db, uri.getLastPathSegment());
                break;
            case 12 /*reports_READY*/
                    :
                retCursor = YPLReportsDataSource.allReadyReportsToCursor(db);
                break;

            case 9 /*lib_version*/
                    :
                retCursor = buildLibVersionCursor();
                break;
            case 10 /*campaigns_size*/:
                retCursor = buildCampaignsSizeCursor(db);
                break;

            default:
                // Unknown URIs get a null cursor rather than an exception.
                retCursor = null;
                handleUnknownUri(uri);
                break;
        }

        return retCursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        awaitInitialization();
        // Never changed below, so update always returns 0.
        int rowsUpdated = 0;

        final int match = uriMatcher.match(uri);
        final SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (match) {
            case 2 /*campaignsinfo_INACTIVE/...*/
                    :
                YPLCampaignsDataSourceLite.markAsInactive(db, uri.getLastPathSegment());
                break;
            case 3 /*campaignsinfo_INCREASE_EXPOSURE*/
                    :
                YPLCampaignsDataSourceLite.increaseExposure(db, uri.getLastPathSegment());
                break;
            case 6 /*reports_DELETE_ITEM*/
                    :
                YPLReportsDataSource.delete(db, values);
                break;
            case 7 /*reports_UPDATE_ITEM*/
                    :
                YPLReportsDataSource.delete(db, values);
                YPLReportsDataSource.addReport(db, values);
                break;
            case 8 /*reports_MARK_READY*/
                    :
                YPLReportsDataSource.markAllAsReady(db);
                break;
            default:
                handleUnknownUri(uri);
                break;
        }
        return rowsUpdated;
    }
}
