package com.yandex.promolib.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Log;

import com.yandex.promolib.YPLGlobalConfiguration;
import com.yandex.promolib.campaign.Banner;
import com.yandex.promolib.reports.YPLReport;
import com.yandex.promolib.service.YPLService;

/**
 * Service utility to work with {@code Banner}s and {@code Report}s
 */
public class Utils {

    /** Restrict default constructor */
    private Utils() {
    }

    /**
     * Serialize {@code Banner} with a certain {@code Bundle}
     * 
     * @param banner
     *            banner to be serialized
     * @param bun
     *            bundle to be filled with banner data
     */
    public static final void addBannerToBundle(Banner banner, Bundle bun) {
        // The keys must match those read in bannerFromBundle, or the values are lost on the way
        // back.
        bun.putString("BANNER_TYPE", banner.getType());
        bun.putString("BANNER_CAMPAIGN_ID", banner.getCampaignID());
        bun.putString("BANNER_REPORT_URL", banner.getCampaignReportUrl());
        bun.putInt("BANNER_EXPOSURES", banner.getCampaignExposures());
        bun.putInt("BANNER_TIME_OUT", banner.getTimeOutSec());
        bun.putString("BANNER_IMAGE_FILE", banner.getImageFile());
        bun.putString("BANNER_IMAGE_URL", banner.getImageUrl());
        bun.putString("BANNER_ICON_URL", banner.getIconUrl());
        bun.putString("BANNER_TEXT", banner.getText());
        bun.putString("BANNER_TITLE", banner.getTitle());
        bun.putString("BANNER_HREF_URL", banner.getHrefUrl());
        bun.putString("BANNER_CONFIRM_BTN_CAPTION", banner.getConfirmBtnCaption());
        bun.putString("BANNER_CANCEL_BTN_CAPTION", banner.getCancelBtnCaption());
        bun.putInt("BANNER_SERP_POSITION", banner.getSerpPosition());
        bun.putString("BANNER_CONFIRM_BTN_POSITION", banner.getConfirmBtnPosition());
        bun.putString("BANNER_POSITION", banner.getPosition());
        bun.putBoolean("INTERSTITIAL_SHOW_CANCEL_BUTTON", banner.isShowBtnCancelInterstitial());
        bun.putBoolean("INTERSTITIAL_SHOW_SKIP_BUTTON", banner.isShowBtnSkipInterstitial());
        bun.putBoolean("SHOW_IN_FIRST_SESSION", banner.isShowOnFirstSession());
    }

    /**
     * Determines whether Api level suits given minimal level or not
     * 
     * @param minApiLevel
     * @return true if current api level is greater than or equal to minimal (args) api level,
     *         false otherwise
     */
    public static final boolean apiIsAchieved(int minApiLevel) {
        return Build.VERSION.SDK_INT >= minApiLevel;
    }

    /**
     * Determines whether Api level strictly (greater than) suits given minimal
     * level or not
     * 
     * @param minApiLevel
     * @return true if current api level is strictly greater than minimal (args)
     *         api level, false otherwise
     */
    public static final boolean apiStrictlyIsAchieved(int minApiLevel) {
        return Build.VERSION.SDK_INT > minApiLevel;
    }

    /**
     * Deserialize {@code Banner} from a certain {@code Bundle}
     * 
     * @param bun
     *            bundle with banner
     * @return {@code Banner}
     */
    public static final Banner bannerFromBundle(Bundle bun) {
        Banner banner = new Banner();
        banner.setType(StringUtils.isNullToEmpty(bun.getString("BANNER_TYPE")));
        banner.setCampaignID(StringUtils.isNullToEmpty(bun.getString("BANNER_CAMPAIGN_ID")));
        banner.setCampaignReportUrl(StringUtils.isNullToEmpty(bun.getString("BANNER_REPORT_URL")));
        // -1 marks a missing numeric value. Missing strings become "" and missing booleans become
        // false.
        banner.setTimeOutSec(bun.getInt("BANNER_TIME_OUT", -1));
        banner.setCampaignExposures(bun.getInt("BANNER_EXPOSURES", -1));
        banner.setImageFile(StringUtils.isNullToEmpty(bun.getString("BANNER_IMAGE_FILE")));
        banner.setImageUrl(StringUtils.isNullToEmpty(bun.getString("BANNER_IMAGE_URL")));
        banner.setIconUrl(StringUtils.isNullToEmpty(bun.getString("BANNER_ICON_URL")));
        banner.setText(StringUtils.isNullToEmpty(bun.getString("BANNER_TEXT")));
        banner.setTitle(StringUtils.isNullToEmpty(bun.getString("BANNER_TITLE")));
        banner.setHrefUrl(StringUtils.isNullToEmpty(bun.getString("BANNER_HREF_URL")));
        banner.setConfirmBtnCaption(StringUtils.isNullToEmpty(bun.getString("BANNER_CONFIRM_BTN_CAPTION")));
        banner.setCancelBtnCaption(StringUtils.isNullToEmpty(bun.getString("BANNER_CANCEL_BTN_CAPTION")));
        banner.setSerpPosition(bun.getInt("BANNER_SERP_POSITION", -1));
        banner.setConfirmBtnPosition(StringUtils.isNullToEmpty(bun.getString("BANNER_CONFIRM_BTN_POSITION")));
        banner.setPosition(StringUtils.isNullToEmpty(bun.getString("BANNER_POSITION")));
        banner.setShowBtnCancelInterstitial(bun.getBoolean("INTERSTITIAL_SHOW_CANCEL_BUTTON"));
        banner.setShowBtnSkipInterstitial(bun.getBoolean("INTERSTITIAL_SHOW_SKIP_BUTTON"));
        banner.setShowOnFirstSession(bun.getBoolean("SHOW_IN_FIRST_SESSION"));
        return banner;
    }

    /**
     * Check debug mode
     * 
     * @param context
     *            context through which application's info obtained
     * @return a boolean value indicating whether application debuggable or not
     */
    public static boolean isAppInDebugMode(Context context) {
        return ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * Print library version's info into output log
     * 
     * @param context
     *            context through which library's info obtained.
     */
    public static void logLibraryInfo(Context context) {

        YPLGlobalConfiguration.VersionInfo info = null;
        try {
            // If the service is not declared in the manifest, the lookup throws
            // NameNotFoundException and the provider path is used.
            info = YPLGlobalConfiguration.libVersion(context, context.getPackageManager()
                    .getServiceInfo(new ComponentName(context, YPLService.class), PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException ex) {
            /** Service is not declared, version info is taken from the provider instead */
            info = YPLGlobalConfiguration.libVersionFromProvider(context, context.getPackageName());
        }
        // info is not null-checked, so a null returned by either lookup fails here.
        String buildMessage = "> Initialization of YANDEXPLIB, VERSION: " + "v_" + info.getVersion();
        buildMessage = buildMessage + ", TYPE: " + info.getBuildType();
        buildMessage = buildMessage + ("false".equals(Boolean.valueOf(true)) ? ", STATUS: IN DEVELOPMENT" : "");
        Log.println(Log.INFO, "[YANDEXPLIB]", buildMessage);

    }

    /**
     * Deserialize {@code YPLReport} from a certain {@code Bundle}
     * 
     * @param bun
     *            bundle with report
     * @return {@code YPLReport}
     */
    public static YPLReport reportFromBundle(Bundle bun) {
        YPLReport report = new YPLReport();
        // Missing times default to 0, a missing type defaults to "NONE", and missing exposures
        // default to -1.
        report.setStartTime(bun.getLong("REPORT_START_TIME", 0));
        report.setFinishTime(bun.getLong("REPORT_FINISH_TIME", 0));
        report.setType(StringUtils.isNullToDef(bun.getString("REPORT_TYPE"), "NONE"));
        report.setCampaignID(StringUtils.isNullToEmpty(bun.getString("REPORT_CAMPAIGN_ID")));
        report.setPkg(StringUtils.isNullToEmpty(bun.getString("REPORT_PKG")));
        report.setCampaignExposures(bun.getInt("REPORT_EXPOSURE_NUM", -1));
        return report;
    }

    /**
     * Prepare abstract {@code ResultReceiver} to be passed across packages
     * boundaries.
     * 
     * @param rr
     *            receiver to be prepared
     * @return ResultReceiver which can be passed across package boundaries
     */
    public static ResultReceiver resultReceiverAcrossPackages(ResultReceiver rr) {
        // The receiver is written to a parcel and read back as a plain ResultReceiver, which
        // carries only the binder and not the caller's subclass.
        Parcel parcel = Parcel.obtain();
        rr.writeToParcel(parcel, 0);
        // Without rewinding to position 0, reading would start at the end of the written data.
        parcel.setDataPosition(0);
        ResultReceiver rnr = ResultReceiver.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after the copy has been created from it.
        parcel.recycle();
        return rnr;
    }

}
