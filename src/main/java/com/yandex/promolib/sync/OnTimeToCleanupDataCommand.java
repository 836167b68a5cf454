/*
 * Trims stored campaign records. It reads every campaign ID from the library's own content
 * provider and takes the first tenth of the returned list. For each of those IDs it runs an
 * OnBannerInactiveCommand synchronously with the same context, passing the ID under the
 * "SYNC_DATA" key. If the query fails, the ID list stays empty and nothing is removed.
 */
package com.yandex.promolib.sync;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.promolib.contentprovider.YPLContentProvider;
import com.yandex.promolib.database.YPLCampaignsDataSourceLite;
import com.yandex.promolib.utils.DBUtils;
import com.yandex.promolib.utils.DebugUtils;

import java.util.ArrayList;
import java.util.List;

public class OnTimeToCleanupDataCommand extends ServiceCommand {
  private static final String TAG = OnTimeToCleanupDataCommand.class.getSimpleName();

  private static final int PERCENT_OF_REMOVAL = 10;


  public OnTimeToCleanupDataCommand() {
    super();
  }

  @Override
  public void invokeCommand() {
    // Runs the base checks that the context and the command data were set, so setContext must be
    // called before invoking.
    super.invokeCommand();

    final String spPackage = "content://" + mCtx.getPackageName() + "." + YPLContentProvider.PROVIDER_NAME;
    final Uri spUriTotal = Uri.parse(spPackage + "/" + "campaignsinfo");

    List<String> listIDs = new ArrayList<String>();

    Cursor cursor = null;
    try {
      // Removal takes IDs from the front of the list, so the order the provider returns here
      // decides which records are removed.
      cursor = mCtx.getContentResolver().query(spUriTotal, null, null, null, "ASC");
      listIDs = YPLCampaignsDataSourceLite.cursorToIDs(cursor);
    } catch(SecurityException ex) {
    } catch(Exception ex) {
      DebugUtils.forceLogW(TAG, "> Smth was wrong while interacting with some resolver");
    } finally {
      DBUtils.closeCursor(cursor);
    }

    // Integer arithmetic rounds down. 25 IDs give 25 * 10 / 100 = 2 removals, and fewer than 10
    // IDs give 0, so nothing is removed.
    int chunksize = listIDs.size() * PERCENT_OF_REMOVAL / 100;
    for (int i = 0; i < chunksize; ++i) {
      Bundle data = new Bundle();
      data.putString("SYNC_DATA", listIDs.get(i));

      new OnBannerInactiveCommand().setContext(mCtx).setCommandData(data).invokeCommand();
    }
  }

}
