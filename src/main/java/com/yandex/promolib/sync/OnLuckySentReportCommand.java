/*
 * Passes one report's values to the other packages that handle the synchronizing-reports action,
 * as an update on each peer's report-delete path. The origin package is skipped.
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

public class OnLuckySentReportCommand extends ServiceCommand {
    private static final String TAG = OnLuckySentReportCommand.class.getSimpleName();

    @Override
    public void invokeCommand() {
        super.invokeCommand();


        // The whole ContentValues from the command data is sent unchanged as the update values to
        // every peer.
        ContentValues cv = mCommandData.getParcelable(Constants.EXTRA_KEY_DATA);

        final String originPackage = mCommandData.getString(Constants.EXTRA_KEY_FROM_PKG);
        final Intent asd = new Intent(Constants.SYNCHRONIZING_REPORTS_INTENT_ACTION);
        final List<ResolveInfo> resolves =  mCtx.getPackageManager().queryIntentServices(asd,
                0);

        for(ResolveInfo ri : resolves) {
            final String otherPackage = ri.serviceInfo.packageName;
            if (otherPackage.equals(originPackage)) {
                continue;
            }

            // Unlike the campaign commands, this path is formatted with only the peer package, so
            // the uri names no report; the report is carried only in the values.
            final String uriContent = String.format(Locale.US, YPLContentProvider.REPORT_DELETE_CONTENT_PATH, otherPackage);
            try {
                mCtx.getContentResolver().update(Uri.parse(uriContent), cv, null, null);
            } catch (SecurityException e) {
                // no access to that package's provider
            } catch (Exception e) {
                DebugUtils.forceLogW(TAG, "> Smth was wrong while interacting with some resolver");
            }
        }
    }
}
