/*
 * Reads the kind and query of a navigation link and acts on its last path segment. It either
 * starts the intent carried in the extras or opens the url parameter through a launch strategy,
 * and reports to SearchUiStat only what did start.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.stat.SearchUiStat;
import ru.yandex.searchlib.util.Log;

/**
 * Opens what a navigation link ({@link NavigationDeepLinkBuilder}) leads to and counts it.
 */
public class NavigationDeepLinkHandler implements DeepLinkHandlerManager.Handler {
    private static final String TAG = "[SL:NavigationDeepLink]";
    @NonNull
    private final SearchUiStat stat;

    public NavigationDeepLinkHandler(@NonNull final SearchUiStat stat) {
        this.stat = stat;
    }

    @Override
    public boolean handle(@NonNull final Context context, @NonNull final Uri uri, @Nullable final Bundle extras) {
        final String kind = uri.getQueryParameter("kind");
        final String query = uri.getQueryParameter("query");
        final String what = uri.getLastPathSegment();
        if ("intent".equals(what)) {
            final Intent target = extras != null ? (Intent) extras.getParcelable(NavigationDeepLinkBuilder.EXTRA_TARGET) : null;
            // The target travels only in the extras, so a link without them cannot be opened.
            if (target == null) {
                return false;
            }
            try {
                // Starts a copy, so the intent in the extras is left unchanged;
                // FLAG_ACTIVITY_NEW_TASK is added because the context need not be an activity.
                context.startActivity(new Intent(target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (final ActivityNotFoundException e) {
                Log.e(TAG, "Navigation target is not found", e);
                return false;
            }
            // Only a target with an explicit component is reported; one resolved by action alone
            // still returns true, but without stats.
            if (target.getComponent() != null) {
                List<String> packages = extras.getStringArrayList(NavigationDeepLinkBuilder.EXTRA_PACKAGES);
                if (packages == null) {
                    // Without a package list, the target's own package is reported alone.
                    packages = new ArrayList<>(Collections.singletonList(target.getComponent().getPackageName()));
                }
                stat.reportNavigateToApplication(kind, query, target.getComponent(),
                        packages.toArray(new String[packages.size()]),
                        uri.getBooleanQueryParameter("from_groups", false));
            }
            return true;
        }
        if ("uri".equals(what)) {
            final String url = uri.getQueryParameter("url");
            if (url == null) {
                return false;
            }
            final Uri target = Uri.parse(url);
            final boolean launched = new LaunchStrategy()
                    .addStep(new LaunchStrategies.YBroLaunchStep(target))
                    .addStep(new LaunchStrategies.UriHandlerStep(target))
                    .launch(context);
            if (launched) {
                // The host is null for a url without one, and a failed launch is not reported.
                stat.reportLaunch(kind, target.getHost(), "navigation", Intent.ACTION_VIEW, url);
            }
            return launched;
        }
        return false;
    }
}
