/*
 * Copies each new campaign from the command data into every other package that handles the
 * synchronizing-ads action, inserting it at that package's new-campaigns path.
 */
package com.yandex.promolib.sync;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.yandex.promolib.contentprovider.YPLContentProvider;
import com.yandex.promolib.utils.DebugUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OnNewCampaignsCommand extends ServiceCommand {
    private static final String TAG = OnNewCampaignsCommand.class.getSimpleName();

    @Override
    public void invokeCommand() {
        super.invokeCommand();

        ArrayList<ContentValues> campaigns = mCommandData.getParcelableArrayList(Constants.EXTRA_KEY_DATA);
        final String originPackage = mCommandData.getString(Constants.EXTRA_KEY_FROM_PKG);

        final Intent asd = new Intent(Constants.SYNCHRONIZING_ADS_SERVICE_INTENT_ACTION);
        final List<ResolveInfo> resolves = mCtx.getPackageManager().queryIntentServices(asd,
                0);

        // The outer loop runs over campaigns, so each campaign reaches all peers before the next
        // one starts. Example: two campaigns and three peers, one of them the origin, give four
        // inserts.
        for (ContentValues cv : campaigns) {
            for(ResolveInfo ri : resolves) {
                final String otherPackage = ri.serviceInfo.packageName;
                if (otherPackage.equals(originPackage)) {
                    continue;
                }

                // The uri depends only on the peer, so it is built the same way again for every
                // campaign.
                final String uriContent = String.format(Locale.US, YPLContentProvider.CAMPAIGNS_NEW_CONTENT_PATH, otherPackage);
                try {
                    mCtx.getContentResolver().insert(Uri.parse(uriContent), cv);
                } catch (SecurityException e) {
                    // no access to that package's provider
                } catch (Exception e) {
                    DebugUtils.forceLogW(TAG, "> Smth was wrong while interacting with some resolver");
                }
            }
        }
    }
}
