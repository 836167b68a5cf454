/*
 * Lists launchable applications through the PackageManager, optionally limited to one package, and
 * maps each one to a caller-defined item. Failures are logged and give fewer items or none, rather
 * than an exception.
 */
package com.yandex.suggest.apps;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.yandex.suggest.utils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ApplicationUtils {

    private static final String LOG_TAG = "[SSDK:ApplicationUtils]";

    /**
     * Converts one launcher activity to an item; returning null leaves that activity out of the
     * result.
     */
    public interface ItemMapper<T> {
        T toItem(final ActivityInfo activityInfo, final PackageManager pm);
    }

    public static <T> List<T> loadApplications(final PackageManager packageManager, final String packageName, final ItemMapper<T> mapper) {
        List<ResolveInfo> appInfos = null;
        // If the launcher query throws, the error is logged and the method returns an empty,
        // immutable list.
        try {
            final Intent intent = new Intent()
                    .setAction(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER);
            if (packageName != null) {
                intent.setPackage(packageName);
            }
            appInfos = packageManager.queryIntentActivities(intent, 0);
        } catch (final Throwable e) {
            Log.errorWithThrowable(LOG_TAG, "queryIntentActivities error", e);
        }
        if (appInfos != null) {
            final List<T> foundApps = new ArrayList<>(appInfos.size());
            for (ResolveInfo aInfo : appInfos) {
                try {

                    // A second filter on the activity's package name; with a null packageName
                    // every entry passes.
                    if (packageName != null) {
                        if (!packageName.equals(aInfo.activityInfo.packageName)) {
                            continue;
                        }
                    }

                    // Activities whose package has no launch intent are skipped.
                    final Intent launchIntent = packageManager.getLaunchIntentForPackage(aInfo.activityInfo.applicationInfo.packageName);
                    if (launchIntent == null) {
                        continue;
                    }

                    final T app = mapper.toItem(aInfo.activityInfo, packageManager);
                    if (app != null) {
                        foundApps.add(app);
                    }
                } catch (final Throwable e) {
                    Log.errorWithThrowable(LOG_TAG, "queryIntentActivities ", e);
                }
            }
            return foundApps;
        } else {
            return Collections.emptyList();
        }
    }
}
