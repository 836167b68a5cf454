/*
 * Launches or installs other apps and answers whether a package or a link can be opened on the
 * device. Installation is detected by asking the package manager for the package, and link
 * handling by resolving an ACTION_VIEW intent. openApplication combines the check with an
 * analytics event and either the launch intent or a store page. The other open and check methods
 * forward to it, to canResolve or to IntentUtils.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.yandex.mapkit.location.Location;

import java.util.HashMap;
import java.util.Map;

import com.yandex.metrica.YandexMetrica;

import ru.yandex.yandexbus.inhouse.external.apps.YandexApps;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;

public class ApplicationsUtil {

    public static void openApplication(Context context, String packageName) {
        boolean installed = checkAppInstalled(context, packageName);

        Map<String, Object> params = new HashMap<>();
        String appName = null;
        // Only these two package names get an analytics name, so only they produce the
        // "stop.open-app" event; any other package is still opened, just not reported.
        if (packageName.equals("ru.yandex.rasp")) {
            appName = "Yandex.Train";
        } else if (packageName.equals("ru.yandex.metro")) {
            appName = "Yandex.Metro";
        }

        if (appName != null) {
            params.put("app", appName);
            params.put("installed", installed);
            YandexMetrica.reportEvent("stop.open-app", params);
        }

        if (installed) {
            PackageManager manager = context.getPackageManager();
            // getLaunchIntentForPackage gives null when the package has no launcher activity, and
            // then nothing is started.
            Intent i = manager.getLaunchIntentForPackage(packageName);
            if (i != null) {
                context.startActivity(i);
            }
        } else {
            final String appPackageName = packageName;
            try {
                // The market: scheme opens the store app; when no activity handles it,
                // ActivityNotFoundException sends the user to the same listing as a web page
                // instead.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
    }

    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // reaching the return below means it is.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * True for an installed package, and for a link that an installed app opens.
     */
    public static boolean isAppInstalled(Context context, String packageOrLink) {
        // The package check runs first; a string that is no installed package is then tried as a
        // link, so "geo:0,0" counts when any map app handles it.
        return checkAppInstalled(context, packageOrLink) || canResolve(context, packageOrLink);
    }

    public static void openApp(Context context, String packageName) {
        openApplication(context, packageName);
    }

    /**
     * True when some app on this device opens the link.
     */
    public static boolean canResolve(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // resolveActivity returns null when no activity matches the intent; nothing is started
        // here.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean canResolveUrl(Context context, String url) {
        return canResolve(context, url);
    }

    public static boolean canHandleUrl(Context context, String url) {
        return canResolve(context, url);
    }

    public static boolean canOpenLink(Context context, String link) {
        return canResolve(context, link);
    }

    public static void openAppInStore(Context context, String packageName) {
        IntentUtils.openStore(context, packageName);
    }

    /**
     * Shows the organization in the maps app, or that app's store page when it isn't installed.
     */
    public static void openPlaceInMaps(Context context, String oid) {
        String mapsPackage = YandexApps.MAPS.packageName;
        if (checkAppInstalled(context, mapsPackage)) {
            // Uri.encode escapes the id so characters such as & or = cannot break the query
            // string.
            IntentUtils.openUri(context, Uri.parse("yandexmaps://maps.yandex.ru/?oid=" + Uri.encode(oid)));
        } else {
            IntentUtils.openStore(context, mapsPackage);
        }
    }

    /**
     * The region and the last known location, one a line, for the info that support asks for.
     */
    public static String formatLocationInfo(@Nullable CityLocationInfo cityLocationInfo, @Nullable Location location) {
        StringBuilder info = new StringBuilder();
        info.append("Region: ");
        if (cityLocationInfo != null) {
            info.append(cityLocationInfo.getName()).append(" (").append(cityLocationInfo.getId()).append(')');
        } else {
            info.append('-');
        }
        info.append("\nLocation: ");
        if (location != null) {
            info.append(location.getPosition().getLatitude()).append(", ").append(location.getPosition().getLongitude());
        } else {
            info.append('-');
        }
        // For example a null region and a location at 55.7, 37.6 give "Region: -\nLocation: 55.7,
        // 37.6\n", ending with a newline.
        return info.append('\n').toString();
    }
}
