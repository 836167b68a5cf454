/*
 * Loads every launchable activity in the background as application search items for
 * ApplicationsSearchProvider. Each distinct item is published as progress, so the provider's cache
 * grows item by item, and the complete list is returned for delivery once loading finishes.
 */
package ru.yandex.searchlib.search.applications;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.items.ApplicationSearchItem;
import ru.yandex.searchlib.lamesearch.BaseSearchActivity;
import ru.yandex.searchlib.search.BaseSearchTask;
import ru.yandex.searchlib.util.ApplicationUtils;

class GetApplicationsTask extends BaseSearchTask<ApplicationSearchItem> {

    @Override
    protected List<ApplicationSearchItem> doInBackground(Void... params) {return loadApplications(params);}

    GetApplicationsTask(@NonNull BaseSearchActivity searchActivity, @NonNull ApplicationsSearchProvider searchProvider, @NonNull String queryIninitatedWith) {
        super(searchActivity, searchProvider, queryIninitatedWith);
    }

    protected List<ApplicationSearchItem> loadApplications(Void... params) {

        List<ApplicationSearchItem> applicationSearchItems;

        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> list = ApplicationUtils.queryLaunchableActivities(pm, null);

        if (list == null || list.isEmpty()) {
            applicationSearchItems = new ArrayList<>();
        } else {
            applicationSearchItems = new ArrayList<>(list.size());
            for (ResolveInfo info : list) {
                ApplicationSearchItem searchItem = ApplicationSearchItem.make(pm, info);
                // Null items from make are skipped. contains scans the list with equals, so an
                // item equal to one already collected is neither added nor published again.
                if (searchItem != null && !applicationSearchItems.contains(searchItem)) {
                    applicationSearchItems.add(searchItem);
                    publishProgress(new SearchItemResult<>(searchItem, query));
                }
            }
        }

        return applicationSearchItems;
    }
}
