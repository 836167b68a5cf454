/*
 * Finds every installed service that answers YPL_SERVICE_INTENT_ACTION and ranks their packages by
 * the library version each package's provider reports, to pick one master and build the intent
 * that binds to it. The remaining methods start this application's own services with intents
 * limited to its package, each carrying a cause, the sender's package and a data payload.
 * findSuitableYPLMasterPkg depends on getAllYPLServices and libraryVersion. findSuitableYPLService
 * and stopYplRunningServicesSelf both turn on the master's package.
 */
package com.yandex.promolib.utils;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.yandex.promolib.YPLConfiguration;
import com.yandex.promolib.YPLGlobalConfiguration;
import com.yandex.promolib.campaign.Campaign;
import com.yandex.promolib.service.YPLService;
import com.yandex.promolib.sync.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * The promo services of the applications that carry the library: every such application declares
 * YPLService with the action YPL_SERVICE_INTENT_ACTION. One of them, the master (the one with
 * the newest library, then the first package name), serves all. Also starts this application's
 * commands service for the synchronisation of campaigns.
 */
public final class ServiceUtils {
    public static final String YPL_SERVICE_INTENT_ACTION = "com.yandex.promolib.intent.action.YPLService";

    private ServiceUtils() {
    }

    /**
     * @param excludedPkg a package to leave out, or null
     * @return the promo services of the installed applications
     */
    public static List<ComponentName> getAllYPLServices(final Context context, final String excludedPkg) {
        final List<ComponentName> result = new ArrayList<ComponentName>();
        // Flags 0 applies no extra filtering, and a null answer is treated like no matches.
        final List<ResolveInfo> resolves = context.getPackageManager().queryIntentServices(
                new Intent(YPL_SERVICE_INTENT_ACTION), 0);
        if (resolves != null) {
            for (ResolveInfo ri : resolves) {
                // With excludedPkg null no package equals it, so every service is kept; a package
                // that declares two matching services appears twice.
                if (!ri.serviceInfo.packageName.equals(excludedPkg)) {
                    result.add(new ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name));
                }
            }
        }
        return result;
    }

    /**
     * @param excludedPkg a package that may not be the master, or null
     * @return the package of the master promo service, or null when there is none
     */
    public static String findSuitableYPLMasterPkg(final Context context, final String excludedPkg) {
        String master = null;
        int masterVersion = -1;
        for (ComponentName cn : getAllYPLServices(context, excludedPkg)) {
            final String pkg = cn.getPackageName();
            final int version = libraryVersion(context, pkg);
            // The first service always becomes the candidate; after that a higher version wins and
            // an equal version goes to the smaller package name. Example: a.app 5, b.app 7, c.app
            // 7 gives b.app; with all versions unknown (-1), a.app wins.
            if (master == null || version > masterVersion
                    || (version == masterVersion && pkg.compareTo(master) < 0)) {
                master = pkg;
                masterVersion = version;
            }
        }
        return master;
    }

    /**
     * The intent that binds to the master promo service (this application's own when it finds no
     * other). Its data names this application, the client, for the service's session.
     */
    public static Intent findSuitableYPLService(final Context context) {
        // No package is excluded here, so this application itself can be the master; when no
        // service is found at all, the intent falls back to this package.
        final String master = findSuitableYPLMasterPkg(context, null);
        final Intent intent = new Intent(YPL_SERVICE_INTENT_ACTION);
        intent.setPackage(master != null ? master : context.getPackageName());
        intent.setData(new Uri.Builder().scheme("ypl").authority(context.getPackageName()).build());
        return intent;
    }

    /**
     * Stops this application's own promo service unless it is the master.
     *
     * @param masterPkg the master's package, or null to stop it in any case
     * @return false when stopping failed
     */
    public static boolean stopYplRunningServicesSelf(final Context context, final String masterPkg) {
        if (context.getPackageName().equals(masterPkg)) {
            return true;
        }
        try {
            // The boolean from stopService is ignored, so true comes back whether or not the
            // service was running; any exception, a SecurityException for instance, gives false.
            context.stopService(new Intent(context, YPLService.class));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Hands a newly stored campaign on to the other applications with the library.
     */
    public static void startSyncAdsThroNewCampaign(final Context context, final ContentValues campaign) {
        final ArrayList<ContentValues> campaigns = new ArrayList<ContentValues>();
        campaigns.add(campaign);
        // The single campaign travels as a one-element parcelable list under EXTRA_KEY_DATA.
        final Intent intent = syncIntent(context, Constants.SYNCHRONIZING_ADS_SERVICE_INTENT_ACTION,
                Constants.EXTRA_VALUE_CAUSE_NEW_CAMPAIGNS);
        intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_DATA, campaigns);
        context.startService(intent);
    }

    /**
     * Tells the other applications with the library that the campaign is no longer active.
     */
    public static void startSyncAdsThroInactiveCampaign(final Context context, final String campaignID) {
        final Intent intent = syncIntent(context, Constants.SYNCHRONIZING_ADS_SERVICE_INTENT_ACTION,
                Constants.EXTRA_VALUE_CAUSE_BANNER_INACTIVE);
        intent.putExtra(Constants.EXTRA_KEY_DATA, campaignID);
        context.startService(intent);
    }

    /**
     * The store holds more campaigns than it may: the oldest of them are removed.
     */
    public static void startCleanupAdsThroOverflow(final Context context, final Campaign candidate,
            final YPLConfiguration configuration) {
        // Only the candidate's id goes into the intent, under EXTRA_KEY_DATA, with the cleanup
        // action instead of the synchronisation one.
        final Intent intent = syncIntent(context, Constants.CLEANUP_ADS_SERVICE_INTENT_ACTION,
                Constants.EXTRA_VALUE_CAUSE_REPORTS_NEED_CLEANUP);
        intent.putExtra(Constants.EXTRA_KEY_DATA, candidate.getID());
        context.startService(intent);
    }

    private static Intent syncIntent(final Context context, final String action, final String cause) {
        final Intent intent = new Intent(action);
        // setPackage limits resolution to this application's own services; EXTRA_KEY_FROM_PKG
        // carries the same package name as the sender.
        intent.setPackage(context.getPackageName());
        intent.putExtra(Constants.EXTRA_KEY_CAUSE, cause);
        intent.putExtra(Constants.EXTRA_KEY_FROM_PKG, context.getPackageName());
        return intent;
    }

    /**
     * The library version that the package's content provider reports (as a negative number, so
     * its magnitude counts); -1 when unknown.
     */
    private static int libraryVersion(final Context context, final String pkg) {
        final YPLGlobalConfiguration.VersionInfo info = YPLGlobalConfiguration.libVersionFromProvider(context, pkg);
        try {
            // Math.abs turns a reported -12 into 12 and leaves 12 as 12, so either sign ranks the
            // same. A missing provider answer or a non-numeric string gives -1, which loses to any
            // readable version, including 0.
            return info != null ? Math.abs(Integer.parseInt(info.getVersion())) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
