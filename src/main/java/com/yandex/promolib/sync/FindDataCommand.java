/*
 * Performs a one-time migration that copies campaign rows from another YPL package's provider into
 * this package's own provider. invokeCommand acquires a client for the own provider and tries the
 * packages returned by ServiceUtils.getAllYPLServices in order. It stops at the first package
 * whose campaignsinfo table yields rows that all insert. It then records completion in
 * YPLPreferences, so later runs return at once.
 */
package com.yandex.promolib.sync;

import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.yandex.promolib.contentprovider.YPLContentProvider;
import com.yandex.promolib.database.YPLCampaignsDataSourceLite;
import com.yandex.promolib.utils.DBUtils;
import com.yandex.promolib.utils.DebugUtils;
import com.yandex.promolib.utils.ServiceUtils;
import com.yandex.promolib.utils.YPLPreferences;

import java.util.List;

public class FindDataCommand extends ServiceCommand {
    private static final String TAG = FindDataCommand.class.getSimpleName();

    private boolean findCampaigns(final String processFrom, final ContentProviderClient providerClient) {
        Cursor cursor = null;
        final Uri destUri = YPLContentProvider.createUri(mCtx.getPackageName()).buildUpon().
                appendEncodedPath("campaignsinfo").build();

        final Uri fromUri = YPLContentProvider.createUri(processFrom).buildUpon().
                appendPath("campaignsinfo").build();

        try {
            cursor = mCtx.getContentResolver().query(fromUri, null, null, null, null);
            // A null or empty cursor returns false so the caller moves on to the next package; the
            // finally block still closes the cursor.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    final ContentValues cv = YPLCampaignsDataSourceLite.valuesFromCursor(cursor);
                    providerClient.insert(destUri, cv);
                }
            } else {
                return false;
            }
        } catch (SecurityException e) {
            return false;
        } catch (Exception e) {
            // An insert that fails partway also returns false, but rows already inserted stay in
            // the own provider.
            return false;
        } finally {
            DBUtils.closeCursor(cursor);
        }

        return true;
    }

    @Override
    public void invokeCommand() {
        super.invokeCommand();

        final YPLPreferences preferences = new YPLPreferences(mCtx);
        if (preferences.isDataMigrationCompleted()) {
            return;
        }

        final ContentResolver contentResolver = mCtx.getContentResolver();
        final String ownUriContent = "content://" +
                mCtx.getPackageName() + "." + YPLContentProvider.PROVIDER_NAME;

        ContentProviderClient providerClient = null;
        try {
            // If the own provider cannot be reached, nothing is migrated and completion is not
            // recorded, so a later run tries again.
            providerClient = contentResolver.acquireContentProviderClient(Uri.parse(ownUriContent));
        } catch (SecurityException e) {
            providerClient = null;
        } catch (Exception e) {
            DebugUtils.forceLogW(TAG, "> Smth was wrong while interacting with some resolver");
            providerClient = null;
        }

        if (providerClient != null) {
            boolean isCampaignsInfoMigrated = false;
            List<ComponentName> components = ServiceUtils.getAllYPLServices(mCtx, mCtx.getPackageName());
            for (ComponentName cn : components) {
                if (isCampaignsInfoMigrated) {
                    break;
                }

                // Example: packages A with no rows, B with three rows, then C. A returns false, B
                // inserts three rows and returns true, and C is never queried.
                isCampaignsInfoMigrated = findCampaigns(cn.getPackageName(), providerClient);
            }

            // Recorded even when no package supplied data, so once a client was acquired the
            // migration is not tried again.
            preferences.markDataMigrationCompleted();

            providerClient.release();
        }
    }
}
