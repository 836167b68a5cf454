/*
 * Picks the first explicitly named activity component that the package manager can resolve on the
 * device. It tries the given components in argument order and returns null when none of them
 * resolves.
 */
package ru.yandex.searchlib.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

public class StandaloneUtils {

    private static final ComponentName[] browserComponents = new ComponentName[] {
            new ComponentName("com.ume.browser.international", "com.ume.browser.MainActivity"),
            new ComponentName("com.yandex.browser", "com.yandex.browser.YandexBrowserActivity")
    };

    @Nullable
    public static ComponentName findAvailableBrowser(@NonNull Context context, ComponentName... components) {
        PackageManager packageManager = context.getPackageManager();
        // A null or empty varargs array skips the lookup and yields null.
        if (components != null && components.length > 0) {
            Intent intent = new Intent();
            for (ComponentName component : components) {
                // Null entries are skipped, so the remaining components are still checked.
                if (component != null) {
                    // One Intent is reused. setComponent replaces the previous target on each
                    // pass, which makes the query an explicit lookup of that single activity.
                    intent.setComponent(component);
                    List<ResolveInfo> browsers = packageManager.queryIntentActivities(intent, 0);
                    // A non-empty result means the activity is installed, so the earliest such
                    // component wins even if later ones also resolve.
                    if (!browsers.isEmpty()) {
                        return component;
                    }
                }
            }
        }
        return null;
    }
}
