/*
 * Turns a server NavigationResponse into a NavigationAction, trying three sources in order. First
 * come installed launchable apps whose package appears in response.packages. Next come installed
 * activities whose labels match a group's titles. Last comes the response URL, wrapped as a deep
 * link. The first source that yields candidates wins, and the result is null when none does.
 */
package ru.yandex.searchlib.navigation;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import ru.yandex.searchlib.deeplinking.NavigationDeepLinkBuilder;
import ru.yandex.searchlib.util.ApplicationUtils;
import ru.yandex.searchlib.util.Log;

public class DefaultNavigationActionProvider implements NavigationActionProvider {
    @NonNull
    private static final String TAG = "SearchLib:" + DefaultNavigationActionProvider.class.getSimpleName();

    /**
     * Passed to every deep-link builder this provider uses.
     */
    private final String clientId;

    @NonNull
    private final NavigationStat stat;

    public DefaultNavigationActionProvider(final String clientId,
                                           @NonNull NavigationStat stat) {
        this.clientId = clientId;
        this.stat = stat;
    }

    @Nullable
    @Override
    public final NavigationAction provide(@NonNull Context context,
                                          @NonNull NavigationResponse response) {
        NavigationAction action = null;

        String query = response.query;
        List<NavigationResponse.Package> apps = response.packages;
        List<NavigationResponse.GeneralTitlesGroup> groups = response.groups;

        // The app lookups are skipped entirely when the response names neither packages nor
        // groups, leaving only the URL fallback.
        if ((apps != null && !apps.isEmpty()) || (groups != null && !groups.isEmpty())) {
            PackageManager packageManager = context.getPackageManager();
            Map<ActivityInfo, Intent> launchIntents = null;
            boolean fromGroups = false;

            if (apps != null && !apps.isEmpty()) {
                // A set makes each installed app's package check a constant-time lookup.
                Set<String> names = new HashSet<>(apps.size());

                for (NavigationResponse.Package app : apps) {
                    names.add(app.name);
                }

                Map<ActivityInfo, Intent> allApps = ApplicationUtils.getLaunchIntents(packageManager);
                if (allApps != null && !allApps.isEmpty()) {
                    // LinkedHashMap keeps the iteration order of allApps, so the chooser order
                    // follows the installed-app scan, not the order in the response.
                    launchIntents = new LinkedHashMap<>(apps.size());
                    for (Map.Entry<ActivityInfo, Intent> entry : allApps.entrySet()) {
                        ActivityInfo info = entry.getKey();
                        if (names.contains(info.packageName)) {
                            // The intent is copied before the flag is added, so the map returned
                            // by getLaunchIntents is not changed. FLAG_ACTIVITY_NEW_TASK lets
                            // startActivity work from a non-Activity context.
                            Intent intent = new Intent(entry.getValue());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            launchIntents.put(info, intent);
                        }
                    }
                }
            }

            // Groups are tried only when the listed packages matched nothing installed; fromGroups
            // becomes true even if that search also finds nothing, but then no chooser is built.
            if (launchIntents == null || launchIntents.isEmpty()) {
                launchIntents = collectLaunchIntents(context, packageManager, groups);
                fromGroups = true;
            }

            if (launchIntents != null && !launchIntents.isEmpty()) {
                // DefaultChooserIntents.create rejects an empty map, which the check above rules
                // out.
                ChooserIntents chooserIntents = DefaultChooserIntents.create(context, clientId,
                        query, launchIntents, fromGroups);

                // Passes query as both the query and the name, as the URL branch below passes
                // query as the name.
                action = new ChooserNavigationAction(query, query, chooserIntents, fromGroups,
                        stat);
            }
        }

        // The URL is used only when no installed app qualified; the resulting action is named
        // after the query.
        if (action == null) {
            String url = response.url;
            if (!TextUtils.isEmpty(url)) {
                action = new IntentNavigationAction(query,
                        NavigationDeepLinkBuilder.forUri(clientId, query, Uri.parse(url)).buildIntent(context)
                );
            }
        }

        return action;
    }

    /**
     * Finds launchable activities whose labels match any group's titles. All launchable activities
     * are scanned, their labels are gathered by getActivityLabels, and each group's titles are
     * matched through findActivitiesByLabel. Matches are merged in a LinkedHashSet, so an activity
     * hit by two groups appears once, in first-hit order. Each match gets an explicit
     * MAIN/LAUNCHER intent with NEW_TASK and RESET_TASK_IF_NEEDED. The method returns null when
     * there are no groups or no labelled activities, and an empty map when nothing matched.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Nullable
    private static Map<ActivityInfo, Intent> collectLaunchIntents(
            @NonNull Context context,
            @NonNull PackageManager packageManager,
            @Nullable List<NavigationResponse.GeneralTitlesGroup> groups) {
        if (groups == null || groups.isEmpty()) {
            return null;
        }

        // This timestamp is used only for the debug log of how long the scan took.
        long start = System.currentTimeMillis();

        Map<ActivityInfo, Intent> launchIntents = ApplicationUtils.getLaunchIntents(packageManager);

        Map<ActivityInfo, Set<String>> applications = null;
        if (launchIntents != null && !launchIntents.isEmpty()) {
            applications = ApplicationUtils.getActivityLabels(context, packageManager, launchIntents.keySet());
        }

        if (Log.isEnabled()) {
            Log.d(TAG, String.format(Locale.US, "%d activities processed in %d msecs",
                    launchIntents != null ? launchIntents.size() : 0,
                    System.currentTimeMillis() - start
            ));
        }

        if (applications == null || applications.isEmpty()) {
            return null;
        }

        start = System.currentTimeMillis();

        Set<ActivityInfo> result =
                new LinkedHashSet<>(applications.size());

        for (NavigationResponse.GeneralTitlesGroup group : groups) {
            List<ActivityInfo> apps = ApplicationUtils.findActivitiesByLabel(applications, group.titles);
            result.addAll(apps);
        }

        // The variable is reused for the result map; the map of all launch intents is not needed
        // past this point.
        launchIntents = new LinkedHashMap<>(result.size());

        if (!result.isEmpty()) {
            for (ActivityInfo appInfo : result) {
                // A fresh explicit intent is built from the ActivityInfo instead of copying the
                // scanned launch intent.
                Intent intent =
                        new Intent()
                                .setAction(Intent.ACTION_MAIN)
                                .addCategory(Intent.CATEGORY_LAUNCHER)
                                .setComponent(new ComponentName(
                                        appInfo.packageName,
                                        appInfo.name
                                ))
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                launchIntents.put(appInfo, intent);
            }
        }

        if (Log.isEnabled()) {
            Log.d(TAG, String.format(Locale.US, "Labels searched in %d msecs",
                    System.currentTimeMillis() - start));
        }

        return launchIntents;
    }
}
