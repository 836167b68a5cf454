/*
 * Provides launchable applications as search items. GetApplicationsTask loads them into the shared
 * cache, filter matches the query against each item's title and label word by word, and
 * updatePackageEntries replaces the cached entries of one package. Because it is not
 * empty-string-only, it filters for non-empty queries, and as an async provider it ignores null
 * task results.
 */
package ru.yandex.searchlib.search.applications;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.items.ApplicationSearchItem;
import ru.yandex.searchlib.lamesearch.BaseSearchActivity;
import ru.yandex.searchlib.search.BaseSearchProvider;
import ru.yandex.searchlib.util.ApplicationUtils;

public class ApplicationsSearchProvider extends BaseSearchProvider<ApplicationSearchItem> {

    public ApplicationsSearchProvider(@NonNull BaseSearchActivity searchActivity) {
        super(searchActivity);
    }

    @Override
    public List<ApplicationSearchItem> filter(@NonNull String query) {

        List<ApplicationSearchItem> filtered;


        // Matches go into a new list built under the lock, so callers iterate a list that later
        // cache changes do not alter.
        synchronized (lockObj) {
            if (mCache != null) {
                filtered = new ArrayList<>(mCache.size());
                for (ApplicationSearchItem application : mCache) {
                    // Example: query "cam" matches the title "Open Camera" through its second
                    // word.
                    if (isFoundByDelimeter(application.getTitle(), " ", query) ||
                            isFoundByDelimeter(application.getAppLabel(), " ", query)) {
                        filtered.add(application);
                    }
                }
            } else {
                filtered = new ArrayList<>();
            }
        }

        return filtered;
    }

    @Override
    public void updatePackageEntries(@NonNull Context context, @NonNull String intentAction, @NonNull String packageName) {
        // The package manager lookup runs before the lock is taken, so the lock covers only the
        // cache update.
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> entries = ApplicationUtils.queryLaunchableActivities(pm, packageName);
        List<ApplicationSearchItem> newSearchItemsToCache = new ArrayList<>();
        if (entries != null) {
            for (ResolveInfo entry : entries) {
                if (packageName.equals(entry.activityInfo.packageName)) {
                    ApplicationSearchItem searchItem = ApplicationSearchItem.make(pm, entry);
                    if (searchItem != null) {
                        newSearchItemsToCache.add(searchItem);
                    }
                }
            }
        }

        synchronized (lockObj) {

            // Drops every cached entry of the package, then appends the fresh ones. Example: a
            // cache of 5 with 2 from the package, plus 3 new entries, becomes 6; a package with no
            // entries is simply removed.
            if (mCache != null) {
                List<ApplicationSearchItem> newCache = new ArrayList<>(mCache.size() + newSearchItemsToCache.size());

                for (ApplicationSearchItem cacheItem : mCache) {
                    if (!packageName.equals(cacheItem.getPackageName())) {
                        newCache.add(cacheItem);
                    }
                }

                mCache = newCache;
            }
            if (!newSearchItemsToCache.isEmpty()) {
                // With no cache yet, the new entries alone become the cache, so a later doSearch
                // sees it filled and starts no full load.
                if (mCache == null) {
                    mCache = newSearchItemsToCache;
                } else {
                    mCache.addAll(newSearchItemsToCache);
                }
            }
        }
    }

    @Override
    public boolean isForEmptyStringOnly() {
        return false;
    }

    @NonNull
    @Override
    public GetApplicationsTask getSearchTask(@NonNull String query) {
        return new GetApplicationsTask(mSearchActivity, this, query);
    }

    @Override
    public boolean isAsync() {
        return true;
    }
}
