/*
 * Tells every other package that handles the synchronizing-ads action about one campaign by
 * issuing a delete on that package's provider at the campaign-delete path. Packages are found
 * through the package manager, and the package the event came from is skipped.
 */
package com.yandex.promolib.sync;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.yandex.promolib.contentprovider.YPLContentProvider;
import com.yandex.promolib.utils.DebugUtils;

import java.util.List;
import java.util.Locale;

public class OnBannerInactiveCommand extends ServiceCommand {
    private static final String TAG = OnBannerInactiveCommand.class.getSimpleName();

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
            if (otherPackage.equals(originPackage)) {
                continue;
            }

            // Locale.US keeps the formatted uri independent of the device locale; the path is
            // filled with the peer package and the campaign id.
            final String uriContent = String.format(Locale.US, YPLContentProvider.CAMPAIGN_DELETE_CONTENT_PATH, otherPackage, campaignid);
            try {
                // Each delete is wrapped on its own, so an unreachable provider skips only that
                // peer: a SecurityException is ignored and other failures are logged.
                mCtx.getContentResolver().delete(Uri.parse(uriContent), null, null);
            } catch (SecurityException e) {
                // no access to that package's provider
            } catch (Exception e) {
                DebugUtils.forceLogW(TAG, "> Smth was wrong while interacting with some resolver");
            }
        }
    }
}
