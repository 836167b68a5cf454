/*
 * Package-manager queries: whether a package is installed, which activity handles a plain http
 * link by default, and which installed browser to prefer. The preferred browser is chosen from the
 * resolved activities by a fixed priority of package names, with the user's default in second
 * place.
 */
package com.yandex.common.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class AppUtils {

    private static final Logger log = Logger.create("AppUtils");

    /**
     * Asking for package info throws NameNotFoundException for a missing package, which is turned
     * into false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * When no default handler is set, resolveActivity returns the system chooser, whose package is
     * "android". That case, like a null result, yields null.
     */
    public static ComponentName getDefaultBrowser(Context context) {
        PackageManager pm = context.getPackageManager();

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        ResolveInfo resolveInfo = pm.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null && resolveInfo.activityInfo != null && !resolveInfo.activityInfo.packageName.equals("android")) {
            return new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
        }

        return null;
    }

    public static ComponentName getPreferredBrowser(Context context) {
        PackageManager pm = context.getPackageManager();

        Intent browserIntentHttp = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        Intent browserIntentHttps = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
        ResolveInfo defResolveInfo = pm.resolveActivity(browserIntentHttp, PackageManager.MATCH_DEFAULT_ONLY);

        List<ResolveInfo> intentActivities;
        // Tries http first, then https. If neither has a real default, defResolveInfo ends up null
        // and the candidate list comes from the http query below.
        if (defResolveInfo != null && !defResolveInfo.activityInfo.packageName.equals("android")) {
            intentActivities = pm.queryIntentActivities(browserIntentHttp, 0);
        } else {
            defResolveInfo = pm.resolveActivity(browserIntentHttps, PackageManager.MATCH_DEFAULT_ONLY);

            if (defResolveInfo != null && !defResolveInfo.activityInfo.packageName.equals("android")) {
                intentActivities = pm.queryIntentActivities(browserIntentHttps, 0);
            } else {
                defResolveInfo = null;
                intentActivities = null;
            }
        }

        if (intentActivities == null) {
            intentActivities = pm.queryIntentActivities(browserIntentHttp, 0);
        }

        ResolveInfo preferredResolveInfo = null;

        // Browser priorities:
        //      1. Yandex Browser
        //      2. Default browser
        //      3. Yandex Browser beta
        //      4. Chrome
        //      5. Default system browser

        for (ResolveInfo resolveInfo : intentActivities) {
            // Each pass scans the whole candidate list for one package name and stops at the first
            // match. A pass runs only while nothing has been found, so earlier passes win.
            if (resolveInfo.activityInfo.packageName.equals("com.yandex.browser")) {
                preferredResolveInfo = resolveInfo;
                break;
            }
        }

        // The default handler ranks second, so it is matched by package name against the
        // candidates found earlier.
        if (preferredResolveInfo == null && defResolveInfo != null) {
            for (ResolveInfo resolveInfo : intentActivities) {
                if (resolveInfo.activityInfo.packageName.equals(defResolveInfo.activityInfo.packageName)) {
                    preferredResolveInfo = resolveInfo;
                    break;
                }
            }
        }

        if (preferredResolveInfo == null) {
            for (ResolveInfo resolveInfo : intentActivities) {
                if (resolveInfo.activityInfo.packageName.equals("com.yandex.browser.beta")) {
                    preferredResolveInfo = resolveInfo;
                    break;
                }
            }
        }

        if (preferredResolveInfo == null) {
            for (ResolveInfo resolveInfo : intentActivities) {
                if (resolveInfo.activityInfo.packageName.equals("com.android.chrome")) {
                    preferredResolveInfo = resolveInfo;
                    break;
                }
            }
        }

        if (preferredResolveInfo == null) {
            for (ResolveInfo resolveInfo : intentActivities) {
                if (resolveInfo.activityInfo.packageName.equals("com.android.browser")) {
                    preferredResolveInfo = resolveInfo;
                    break;
                }
            }
        }

        log.debug("getPreferredBrowser: " + preferredResolveInfo);

        // Returns null when none of the listed packages is among the candidates, even if other
        // browsers are installed.
        return preferredResolveInfo != null ? new ComponentName(preferredResolveInfo.activityInfo.packageName,
                preferredResolveInfo.activityInfo.name) : null;
    }
}
