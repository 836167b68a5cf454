/*
 * Sends an update with empty values to the exposure-increment path of each other package that
 * handles the synchronizing-ads action, for the campaign id in the command data. The origin
 * package is skipped.
 */
package com.yandex.promolib.sync;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.yandex.promolib.contentprovider.YPLContentProvider;
import com.yandex.promolib.utils.DebugUtils;

import java.util.List;
import java.util.Locale;

public class OnBannerPoppedCommand extends ServiceCommand {
    private static final String TAG = OnBannerPoppedCommand.class.getSimpleName();

    @Override
    public void invokeCommand() {
        super.invokeCommand();

        String campaignid = mCommandData.getString(Constants.EXTRA_KEY_DATA);
        final String originPackage = mCommandData.getString(Constants.EXTRA_KEY_FROM_PKG);
        final Intent asd = new Intent(Constants.SYNCHRONIZING_ADS_SERVICE_INTENT_ACTION);
        final List<ResolveInfo> resolves = mCtx.getPackageManager().queryIntentServices(asd,
                0);

        for(ResolveInfo ri : resolves) {
            final String otherPackage = ri.serviceInfo.packageName;
            // The query can include this package itself; it is updated too unless it is the
            // origin.
            if (otherPackage.equals(originPackage)) {
                continue;
            }

            final String uriContent = String.format(Locale.US, YPLContentProvider.CAMPAIGN_INC_EXPOSURE_CONTENT_PATH, otherPackage, campaignid);
            try {
                // The update carries no values, so the uri alone, built from the peer package and
                // the campaign id, names the change.
                mCtx.getContentResolver().update(Uri.parse(uriContent), new ContentValues(), null, null);
            } catch (SecurityException e) {
                // no access to that package's provider
            } catch (Exception e) {
                DebugUtils.forceLogW(TAG, "> Smth was wrong while interacting with some resolver");
            }
        }
    }
}
