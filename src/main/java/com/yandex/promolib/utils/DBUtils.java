/*
 * Helpers around the library's databases. They give a campaign count through the content provider,
 * a check that a database file exists, a null-tolerant cursor close, and openers that return an
 * opened data source or null.
 */
package com.yandex.promolib.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.yandex.promolib.contentprovider.YPLContentProvider;
import com.yandex.promolib.database.YPLCampaignsDataSourceLite;
import com.yandex.promolib.database.YPLReportsDataSource;

import java.io.File;
import java.sql.SQLException;
import java.util.Locale;

/**
 * DB library.
 */
public final class DBUtils {
	
	private static final String TAG = DBUtils.class.getSimpleName();
	
	private DBUtils() {
	}

	public static final int campaignsSize(Context cntx, String campaignTypeId) {

		Cursor cursor = null;
		int result = 0;
		
		try {			
			// The campaign type id fills in the provider's size path, and the count is read from
			// the column "campaigns_dir_size" of the first row.
			String uri = String.format(Locale.US,
					YPLContentProvider.CAMPAIGNS_DIR_SIZE_CONTENT_PATH, campaignTypeId);
			
			cursor = cntx.getContentResolver().query(Uri.parse(uri), null, null, null, null);
			if (cursor.moveToFirst()) {
				int colIndex = cursor.getColumnIndex("campaigns_dir_size");
				result = cursor.getInt(colIndex);
			}
		} catch (SecurityException se) {
		} catch (Exception se) {
		} finally {
			closeCursor(cursor);
		}
				
		return result;				
	}
	
	public static final boolean checkDataBaseLife(Context cntx, String dbPath) {
		File db = cntx.getDatabasePath(dbPath);
		// Only checks that the file exists, not that it can be opened.
		return db.exists();
	}

	public static final void closeCursor(Cursor c) {
		if ((null != c) && !c.isClosed()) {			
			c.close();
		}
	}

	public static final YPLCampaignsDataSourceLite openWritableCampaignsLiteDatasource(
			Context cntx) {
		
		YPLCampaignsDataSourceLite result = null;
		try {
			result = new YPLCampaignsDataSourceLite(cntx);
			result.open();
		} catch (SQLException se) {
			// A data source that fails to open is returned as null, so callers must check it
			// before use.
			result = null;
		}
		return result;			
	}
	
	public static final YPLReportsDataSource openWritableReportsDatasource(
			Context cntx) {
		
		YPLReportsDataSource result = null;
		try {
			result = new YPLReportsDataSource(cntx);
			result.open();
		} catch (SQLException se) {
			result = null;
		}
		return result;			
	}		
}
