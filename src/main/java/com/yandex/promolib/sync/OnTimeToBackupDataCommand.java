/*
 * Backs up this package's campaign rows into the provider of another YPL package named in the
 * command data. The target must first pass isYplPackage. A client is then acquired for its
 * provider, and processBackupLogicToCampaigns queries this package's own campaignsinfo through the
 * resolver and inserts each row through that client.
 */
package com.yandex.promolib.sync;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;

import com.yandex.promolib.contentprovider.YPLContentProvider;
import com.yandex.promolib.database.YPLCampaignsDataSourceLite;
import com.yandex.promolib.utils.DBUtils;
import com.yandex.promolib.utils.DebugUtils;

import java.util.List;

public class OnTimeToBackupDataCommand extends ServiceCommand {
    private static final String TAG = OnTimeToBackupDataCommand.class.getSimpleName();

    /**
     * A package passes only when it handles the synchronizing-ads action and the authority built
     * from its name resolves to a provider owned by that same package, so rows go only to a
     * provider held by the named package.
     */
    private boolean isYplPackage(final String packageName) {
        if (packageName == null) {
            return false;
        }

        final Intent asd = new Intent(Constants.SYNCHRONIZING_ADS_SERVICE_INTENT_ACTION);
        final List<ResolveInfo> resolves = mCtx.getPackageManager().queryIntentServices(asd, 0);
        for (ResolveInfo ri : resolves) {
            if (packageName.equals(ri.serviceInfo.packageName)) {
                final ProviderInfo provider = mCtx.getPackageManager().resolveContentProvider(
                        packageName + "." + YPLContentProvider.PROVIDER_NAME, 0);
                return provider != null && packageName.equals(provider.packageName);
            }
        }
        return false;
    }

    /**
     * processName is the package read from and ownUri is the provider written to; the query goes
     * through the resolver, while inserts use the given client.
     */
    private void processBackupLogicToCampaigns(final String processName,
            final String ownUri, final ContentProviderClient providerClient) {
        Cursor cursor = null;
        final String remoteUri = "content://" + processName + "." + YPLContentProvider.PROVIDER_NAME;
        final Uri fromUri = Uri.parse(remoteUri + "/campaignsinfo");
        final Uri toUri = Uri.parse(ownUri + "/campaignsinfo");

        try {
            cursor = mCtx.getContentResolver().query(fromUri, null, null, null, null);
            // Any failure ends the copy without notice, and rows inserted before it stay in the
            // target.
            while (cursor != null && cursor.moveToNext()) {
                final ContentValues cv = YPLCampaignsDataSourceLite.valuesFromCursor(cursor);

                providerClient.insert(toUri, cv);
            }

        } catch (Exception e) {
        } finally {
            DBUtils.closeCursor(cursor);
        }
    }

    @Override
    public void invokeCommand() {
        super.invokeCommand();

        final String recipientProcess = mCommandData.getString(Constants.EXTRA_KEY_DATA);
        if (!isYplPackage(recipientProcess)) {
            return;
        }

        final String ownUriContent = "content://" + recipientProcess + "." + YPLContentProvider.PROVIDER_NAME;

        ContentProviderClient providerClient = null;
        try {
            providerClient = mCtx.getContentResolver()
                    .acquireContentProviderClient(Uri.parse(ownUriContent));
        } catch (Exception e) {
            DebugUtils.forceLogW(TAG, "> Smth was wrong while interacting with some resolver");
        }

        if (providerClient != null) {
            // This package is passed as the source, so data flows from here to the recipient.
            processBackupLogicToCampaigns(mCtx.getPackageName(), ownUriContent, providerClient);
            providerClient.release();
        }
    }
}
