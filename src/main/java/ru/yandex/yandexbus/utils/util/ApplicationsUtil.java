package ru.yandex.yandexbus.utils.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public class ApplicationsUtil {

    /**
     * Only the two listed packages send an analytics event. Any other package still opens or goes
     * to the store, but is not logged.
     */
    public static void openApplication(Context context, String packageName) {
        boolean installed = checkAppInstalled(context, packageName);

        Map<String, Object> params = new HashMap<>();
        String appName = null;
        if (packageName.equals("ru.yandex.rasp")) {
            appName = "Yandex.Train";
        } else if (packageName.equals("ru.yandex.metro")) {
            appName = "Yandex.Metro";
        }

        if (appName != null) {
            params.put("app", appName);
            params.put("installed", installed);
            LoggingMetricaWrapper.reportEvent("stop.open-app", params);
        }

        if (installed) {
            PackageManager manager = context.getPackageManager();
            Intent i = manager.getLaunchIntentForPackage(packageName);
            // getLaunchIntentForPackage returns null when an installed package has no launcher
            // activity.
            context.startActivity(i);
        } else {
            final String appPackageName = packageName;
            try {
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
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
}
