/*
 * Helpers around the package manager: finding launcher activities and their launch intents,
 * building per-activity sets of lowercase labels, searching those labels by substring, and
 * enabling or disabling components. getActivityLabels feeds findActivitiesByLabel: labels are
 * gathered per package in the current locale and, when that locale is not English, again under an
 * English configuration, so a search can match either language. Package manager failures are
 * caught and become skipped entries or null results rather than being thrown; most of them are
 * logged through SearchLibInternalCommon.
 */
package ru.yandex.searchlib.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import ru.yandex.searchlib.SearchLibInternalCommon;

public class ApplicationUtils {
    public static final String[] searchPluginPackages
            = {"ru.yandex.searchplugin", "ru.yandex.searchplugin.beta", "ru.yandex.searchplugin.dev",
            "ru.yandex.searchplugin.testing"};

    /**
     * Maps each launcher activity on the device to its package's launch intent; setPackage(null)
     * makes the query span every package. Returns null when the query throws or yields nothing.
     * Activities whose package has no launch intent, or whose lookup throws, are left out. When a
     * package has several launcher activities, each one is a key, and each key gets the single
     * package-level intent returned for that package.
     */
    public static Map<ActivityInfo, Intent> getLaunchIntents(PackageManager packageManager) {
        Map<ActivityInfo, Intent> launchIntents = null;
        List<ResolveInfo> activities = null;
        try {
            activities = packageManager.queryIntentActivities(
                    new Intent()
                            .setPackage(null)
                            .setAction(Intent.ACTION_MAIN)
                            .addCategory(Intent.CATEGORY_LAUNCHER), 0);
        } catch (Throwable e) {
            SearchLibInternalCommon.logException(e);
        }
        if (activities != null) {
            launchIntents = new HashMap<ActivityInfo, Intent>(activities.size());
            for (ResolveInfo info : activities) {
                try {
                    final Intent intent = packageManager.getLaunchIntentForPackage(info.activityInfo.applicationInfo.packageName);
                    if (intent != null) {
                        launchIntents.put(info.activityInfo, intent);
                    }
                } catch (Throwable e) {
                    SearchLibInternalCommon.logException(e);
                }
            }
        }

        return launchIntents;
    }

    public static Map<ActivityInfo, Set<String>> getActivityLabels(final Context context,
                                                                   final PackageManager packageManager,
                                                                   final Collection<ActivityInfo> activities) {
        // Grouping keeps the order in which packages are first seen and lets each package's
        // Resources be loaded once for all of its activities.
        final Map<String, List<ActivityInfo>> activitiesGroupedByPackage = new LinkedHashMap<String, List<ActivityInfo>>(activities.size());

        for (ActivityInfo activityInfo : activities) {
            List<ActivityInfo> packageActivities = activitiesGroupedByPackage.get(activityInfo.packageName);
            if (packageActivities == null) {
                packageActivities = new ArrayList<ActivityInfo>();
                activitiesGroupedByPackage.put(activityInfo.packageName, packageActivities);
            }
            packageActivities.add(activityInfo);
        }

        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final Configuration config;
        // The English pass is skipped only when the locale equals Locale.ENGLISH, which has no
        // country, so a locale such as en_US still gets it.
        if (!Locale.ENGLISH.equals(Utils.getLocale(context))) {
            config = new Configuration();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                config.setLocale(Locale.ENGLISH);
            } else {
                config.locale = Locale.ENGLISH;
            }
        } else {
            config = null;
        }

        final Map<ActivityInfo, Set<String>> result = new LinkedHashMap<ActivityInfo, Set<String>>(activities.size());

        for (String packageName : activitiesGroupedByPackage.keySet()) {
            final Resources resources;
            try {
                resources = packageManager.getResourcesForApplication(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                // Packages that can no longer be found are skipped without logging, and their
                // activities get no entry in the result.
                continue;
            } catch (Throwable t) {
                SearchLibInternalCommon.logException(t);
                continue;
            }

            final Collection<ActivityInfo> packageActivities = activitiesGroupedByPackage.get(packageName);

            collectLabels(resources, packageActivities, result, false);

            if (config != null) {
                // The package's Resources are switched to English only for the second pass and
                // restored in finally, so a failing lookup does not leave them in English.
                final Configuration oldConfig = new Configuration(resources.getConfiguration());
                try {
                    resources.updateConfiguration(config, metrics);
                    collectLabels(resources, packageActivities, result, true);
                } finally {
                    resources.updateConfiguration(oldConfig, metrics);
                }
            }
        }

        return result;
    }

    /**
     * Adds to each activity's set the package label and, when it differs, the activity label, both
     * trimmed and lowercased; activities with neither label are left out. All activities passed in
     * share one package, so the package label is read once from the first of them. Example:
     * package label "Notes" and activity label "Notes" give {"notes"}. On the English pass, labels
     * already present are not duplicated because the set is a LinkedHashSet.
     */
    private static void collectLabels(final Resources resources,
                                      final Collection<ActivityInfo> packageActivities,
                                      final Map<ActivityInfo, Set<String>> result,
                                      final boolean englishLabelsOnly) {
        boolean packageLabelEmpty = false;
        String packageLabelLowerCase = null;
        boolean first = true;

        for (ActivityInfo activityInfo : packageActivities) {
            if (first) {
                first = false;
                packageLabelLowerCase = getLowerCaseLabel(resources, activityInfo.applicationInfo.labelRes);
                packageLabelEmpty = TextUtils.isEmpty(packageLabelLowerCase);
            }

            final String activityLabelLowerCase = getLowerCaseLabel(resources, activityInfo.labelRes);
            final boolean activityLabelEmpty = TextUtils.isEmpty(activityLabelLowerCase);

            if (packageLabelEmpty && activityLabelEmpty) {
                continue;
            }

            Set<String> labels = result.get(activityInfo);
            if (labels == null) {
                // A set first created on the English pass holds at most the two English labels;
                // one created on the first pass may later take two more.
                labels = new LinkedHashSet<String>(englishLabelsOnly ? 2 : 4);
                result.put(activityInfo, labels);
            }
            if (!packageLabelEmpty) {
                labels.add(packageLabelLowerCase);
            }
            // With an empty package label, packageLabelLowerCase is null, which TextUtils.equals
            // never matches to a non-empty label, so the activity label is still added.
            if (!activityLabelEmpty && !TextUtils.equals(packageLabelLowerCase, activityLabelLowerCase)) {
                labels.add(activityLabelLowerCase);
            }
        }
    }

    /**
     * A labelRes of 0 means there is no label resource; a missing resource also yields null.
     * Lowercasing uses the default locale.
     */
    private static String getLowerCaseLabel(final Resources resources,
                                            final int labelRes) {
        if (labelRes != 0) {
            String label = null;
            try {
                label = resources.getString(labelRes);
            } catch (Resources.NotFoundException ignore) {
            }
            if (label != null) {
                return label.trim().toLowerCase();
            }
        }
        return null;
    }

    /**
     * Collects every activity that has a label containing one of the query labels as a substring.
     * Stored labels are lowercase, so a query with uppercase letters matches nothing. Results are
     * grouped by query label in query order, and an activity matched by two query labels is listed
     * twice. Example: the query ["map"] matches an activity labelled "city maps".
     */
    public static List<ActivityInfo> findActivitiesByLabel(final Map<ActivityInfo, Set<String>> activitiesWithLabels,
                                                           final Collection<String> labels) {
        List<ActivityInfo> result = new ArrayList<ActivityInfo>(activitiesWithLabels.size());
        for (String label : labels) {
            for (Map.Entry<ActivityInfo, Set<String>> activityLabels : activitiesWithLabels.entrySet()) {
                final ActivityInfo activityInfo = activityLabels.getKey();
                for (String activityLabel : activityLabels.getValue()) {
                    if (activityLabel.contains(label)) {
                        result.add(activityInfo);
                        // break adds an activity at most once per query label, even when several
                        // of its labels match.
                        break;
                    }
                }
            }
        }
        return result;
    }

    public static Collection<String> getPackageNames(final Collection<ActivityInfo> activityInfos) {
        // An empty input returns the shared immutable empty set; otherwise duplicates collapse in
        // a new HashSet with no particular order.
        if (activityInfos.isEmpty()) {
            return Collections.emptySet();
        }
        Set<String> packageNames = new HashSet<String>();
        for (ActivityInfo activityInfo : activityInfos) {
            packageNames.add(activityInfo.packageName);
        }
        return packageNames;
    }

    public static void setClassEnabled(final Context context,
                                       final Class<?> cls,
                                       final boolean enable) {
        setComponentEnabled(context.getPackageManager(), new ComponentName(context, cls), enable);
    }

    public static void setComponentEnabled(final PackageManager pm,
                                           final ComponentName componentName,
                                           final boolean enable) {
        // Only ENABLED or DISABLED is ever written, never the manifest default. DONT_KILL_APP
        // keeps the app's process running after the change, and failures are only logged.
        final int enabledSetting = enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        try {
            pm.setComponentEnabledSetting(componentName, enabledSetting, PackageManager.DONT_KILL_APP);
        } catch (Throwable e) {
            SearchLibInternalCommon.logException(e);
        }
    }

    /**
     * @return the launcher activities of the package, or of every package for a null one; null
     * when the package manager fails
     */
    public static List<ResolveInfo> queryLaunchableActivities(final PackageManager packageManager,
                                                              final String packageName) {
        try {
            return packageManager.queryIntentActivities(
                    new Intent(Intent.ACTION_MAIN)
                            .addCategory(Intent.CATEGORY_LAUNCHER)
                            .setPackage(packageName), 0);
        } catch (Throwable e) {
            SearchLibInternalCommon.logException(e);
            return null;
        }
    }
}
