/*
 * Supplies the items shown for an empty search query: saved history entries, optionally mixed with
 * trending queries or bundled example queries. A background task made by getSearchTask calls
 * loadHistory, which turns stored history records back into search items and deletes records that
 * no longer parse or whose app is gone. filter merges the cached items (mCache, read and written
 * here under lockObj) with trend or example items into one list with no repeated titles.
 * addToCache, removeFromCache and updatePackageEntries edit that cache in place and call
 * setHasNewItems(true) when it changes. updatePackageEntries also deletes stale entries from
 * stored history.
 */
package ru.yandex.searchlib.search.history;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.yandex.searchlib.PreferencesManager;
import ru.yandex.searchlib.R;
import ru.yandex.searchlib.SearchLibInternal;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.StandalonePreferencesManager;
import ru.yandex.searchlib.informers.TrendResponse;
import ru.yandex.searchlib.informers.TrendRetriever;
import ru.yandex.searchlib.items.ApplicationSearchItem;
import ru.yandex.searchlib.items.BaseSearchItem;
import ru.yandex.searchlib.items.ExampleSearchItem;
import ru.yandex.searchlib.items.SuggestSearchItem;
import ru.yandex.searchlib.json.JsonException;
import ru.yandex.searchlib.json.TypedJsonAdapter;
import ru.yandex.searchlib.lamesearch.BaseSearchActivity;
import ru.yandex.searchlib.search.BaseSearchProvider;
import ru.yandex.searchlib.search.BaseSearchTask;
import ru.yandex.searchlib.search.HistoryRecord;
import ru.yandex.searchlib.util.ApplicationUtils;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.Utils;

public class HistorySearchProvider extends BaseSearchProvider<BaseSearchItem> {

    private static final String TAG = "SearchLib:HistorySearchProvider";
    /**
     * Upper bound on the trend queries that loadExamples turns into items; with 25 cached trends,
     * only the first 10 are added.
     */
    private static final int MAX_TREND_EXAMPLES = 10;
    @NonNull
    private final TrendRetriever mTrendRetriever;
    /**
     * Off until enableFirstTrend(true); when on, filter puts the first cached trend query ahead of
     * all history items.
     */
    private boolean mFirstTrendEnabled = false;

    public HistorySearchProvider(@NonNull final BaseSearchActivity searchActivity,
                                 @NonNull final TrendRetriever trendRetriever) {
        super(searchActivity);
        mTrendRetriever = trendRetriever;
    }

    @Override
    public boolean canBeDisabled() {
        return false;
    }

    @Override
    @NonNull
    public BaseSearchTask<BaseSearchItem> getSearchTask(@NonNull final String query) {
        return new BaseSearchTask<BaseSearchItem>(mSearchActivity, this, query) {

            @Override
            protected List<BaseSearchItem> doInBackground(final Void... params) {
                return loadHistoryItems(params);
            }

            protected List<BaseSearchItem> loadHistoryItems(final Void... params) {
                return loadHistory();
            }
        };
    }

    /**
     * Adds the first query of the cached trend response as a suggest item. Does nothing when the
     * flag is off, when no response is cached, or when its query list is null or empty. filter
     * calls this before adding history, so the trend wins a title clash with a history item.
     */
    private void loadFirstTrend(@NonNull final Map<String, BaseSearchItem> searchItems) {
        if (!mFirstTrendEnabled) {
            return;
        }
        TrendResponse trendResponse = mTrendRetriever.getCachedTrendResponse();
        if (trendResponse != null) {
            List<String> queryExamples = trendResponse.getQueries();
            if (queryExamples != null && !queryExamples.isEmpty()) {
                SuggestSearchItem example =
                        new SuggestSearchItem(queryExamples.get(0), false, 7);
                addUnique(searchItems, example);
            }
        }
    }

    /**
     * Rebuilds search items from stored history records, in stored order. Each record names a
     * class and holds JSON; the class is loaded by name and the JSON is decoded as UTF-8 bytes
     * into it. Decoded items that pass checkItemValid are flagged as from history and given the
     * record's date. A record whose class is missing, whose JSON fails to parse or whose item
     * fails the check is collected for deletion. A record that decodes to null is neither returned
     * nor deleted.
     */
    List<BaseSearchItem> loadHistory() {
        final List<BaseSearchItem> searchItems = new ArrayList<>();
        try {
            final PreferencesManager preferencesManager = SearchLibInternalCommon.getPreferencesManager();
            StandalonePreferencesManager standalonePreferencesManager =
                    new StandalonePreferencesManager(preferencesManager);

            List<HistoryRecord> records = standalonePreferencesManager.getHistory();

            final List<HistoryRecord> invalidHistoryItems = new ArrayList<>();
            final TypedJsonAdapter searchItemAdapter =
                    SearchLibInternal.getJsonAdapterFactory().searchItemAdapter();
            for (HistoryRecord record : records) {
                try {
                    Class clazz = Class.forName(record.getClassName());
                    BaseSearchItem item = (BaseSearchItem)searchItemAdapter.fromJson(
                            new ByteArrayInputStream(record.getJson().getBytes("UTF-8")),
                            clazz);
                    if (item != null) {
                        if (checkItemValid(item)) {
                            item.setFromHistory(true);
                            item.setHistoryDate(record.getDate());
                            searchItems.add(item);
                        } else {
                            invalidHistoryItems.add(record);
                        }
                    }
                } catch (ClassNotFoundException | JsonException e) {
                    Log.debug(TAG, "Couldn't load history item " + record.getClassName()
                            + ": " + e.getMessage());
                    invalidHistoryItems.add(record);
                }
            }
            // Deletion runs only after the whole loop. If any other exception escapes, the outer
            // catch logs it, no records are removed, and the items gathered so far are still
            // returned.
            standalonePreferencesManager.removeRecordsFromHistory(invalidHistoryItems);

        } catch (Exception ex) {
            SearchLibInternalCommon.logException(ex);
        }
        return searchItems;
    }

    /**
     * Only application items are checked: one stays valid while the package manager still resolves
     * its intent to an activity. Items of any other type are accepted.
     */
    private boolean checkItemValid(@NonNull final BaseSearchItem searchItem) {
        if (searchItem instanceof ApplicationSearchItem) {
            Intent intent = searchItem.getIntent();
            PackageManager pm = mSearchActivity.getPackageManager();
            ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
            if (resolveInfo == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds up to MAX_TREND_EXAMPLES trend queries from the cached trend response as suggest items.
     * With no cached response, or a null or empty query list, every string of the bundled
     * searchlib_suggest_examples array is added as an example item instead. Any Throwable is
     * logged and swallowed, and whatever was already added stays in the map.
     */
    private void loadExamples(@NonNull final Map<String, BaseSearchItem> searchItems) {
        try {
            TrendResponse trendResponse = mTrendRetriever.getCachedTrendResponse();
            List<String> examples;
            if (trendResponse != null) {
                examples = trendResponse.getQueries();
            } else {
                examples = null;
            }

            if (examples == null || examples.isEmpty()) {
                examples = new ArrayList<>();
                Collections.addAll(examples, mSearchActivity.getResources()
                        .getStringArray(R.array.searchlib_suggest_examples));
                for (String example : examples) {
                    addUnique(searchItems, new ExampleSearchItem(example));
                }
            } else {
                final int count = Math.min(MAX_TREND_EXAMPLES, examples.size());
                for (int i = 0; i < count; ++i) {
                    addUnique(searchItems, new SuggestSearchItem(examples.get(i), false, 7));
                }
            }
        } catch (final Throwable ex) {
            SearchLibInternalCommon.logException(ex);
        }
    }

    /**
     * Keys by title, so the first item with a given title wins and later ones are dropped; an item
     * whose title is null is never added. For example, a history item "weather" followed by an
     * example "weather" leaves only the history item.
     */
    private void addUnique(@NonNull final Map<String, BaseSearchItem> searchItems,
                           @NonNull final BaseSearchItem searchItem) {
        final String title = searchItem.getTitle();
        if (title != null && !searchItems.containsKey(title)) {
            searchItems.put(title, searchItem);
        }
    }

    @Override
    public boolean isForEmptyStringOnly() {
        return true;
    }

    /**
     * Returns an empty list before the cache is first filled. Otherwise the order is: the first
     * trend (when trends are supported and the flag is on), then the cached items in cache order,
     * then trend or bundled examples (when trends are supported). The LinkedHashMap keeps this
     * insertion order while dropping repeated titles.
     */
    @Override
    public List<BaseSearchItem> filter(@NonNull final String query) {
        synchronized (lockObj) {
            if (mCache == null) {
                return new ArrayList<>();
            }

            final boolean isSearchHelper = Utils.supportsTrends(mSearchActivity);

            final Map<String, BaseSearchItem> searchItems;
            // The capacity of 10 only sizes the map at the start; it still grows past 10 entries.
            searchItems = new LinkedHashMap<>(10);

            if (isSearchHelper) {
                loadFirstTrend(searchItems);
            }

            for (final BaseSearchItem item : mCache) {
                addUnique(searchItems, item);
            }

            if (isSearchHelper) {
                loadExamples(searchItems);
            }

            return new ArrayList<>(searchItems.values());
        }
    }

    /**
     * Drops cached application items of the given package that have no launchable activity left
     * after the package was changed or removed. Any other intent action is ignored.
     */
    @Override
    public void updatePackageEntries(@NonNull final Context context,
                                     @NonNull final String intentAction,
                                     @NonNull final String packageName) {
        synchronized (lockObj) {
            // A quick exit before calling the package manager. The cache is checked again under
            // the lock further down, because the lock is not held while launchables are queried.
            if (mCache == null || mCache.isEmpty()) {
                return;
            }
        }

        if (Intent.ACTION_PACKAGE_CHANGED.equals(intentAction)
                || Intent.ACTION_PACKAGE_REMOVED.equals(intentAction)) {
            final PackageManager packageManager = context.getPackageManager();
            // Launchable activities are limited to the exact package and turned into items. The
            // later contains check relies on ApplicationSearchItem's equals and hashCode, as
            // HashSet does.
            final List<ResolveInfo> launchables = ApplicationUtils.queryLaunchableActivities(
                    packageManager, packageName);
            final Set<ApplicationSearchItem> availableSearchItems = new HashSet<>();
            final List<BaseSearchItem> itemsToDeleteFromHistory = new ArrayList<>();
            if (launchables != null) {
                for (ResolveInfo resolveInfo : launchables) {
                    if (packageName.equals(resolveInfo.activityInfo.packageName)) {
                        final ApplicationSearchItem item = ApplicationSearchItem
                                .make(packageManager, resolveInfo);
                        if (item != null) {
                            availableSearchItems.add(item);
                        }
                    }
                }
            }

            synchronized (lockObj) {
                if (mCache == null || mCache.isEmpty()) {
                    return;
                }
                // An item is kept unless it belongs to this package and is missing from the
                // still-launchable set. For example, a removed package yields no launchables, so
                // every cached app item of that package is dropped.
                final List<BaseSearchItem> newCache = new ArrayList<>(mCache.size());
                for (BaseSearchItem item : mCache) {
                    if (item instanceof ApplicationSearchItem) {
                        final ApplicationSearchItem applicationSearchItem =
                                (ApplicationSearchItem)item;
                        if (packageName.equals(applicationSearchItem.getPackageName())
                                && !availableSearchItems.contains(applicationSearchItem)) {
                            itemsToDeleteFromHistory.add(applicationSearchItem);
                        } else {
                            newCache.add(item);
                        }
                    } else {
                        newCache.add(item);
                    }
                }
                // The cache is replaced only when something was dropped; otherwise the existing
                // list stays as it was.
                if (!itemsToDeleteFromHistory.isEmpty()) {
                    mCache = newCache;
                }
            }

            // The notification and the deletion from storage happen after the lock is released.
            if (!itemsToDeleteFromHistory.isEmpty()) {
                setHasNewItems(true);
                final PreferencesManager preferencesManager = SearchLibInternalCommon.getPreferencesManager();
                StandalonePreferencesManager standalonePreferencesManager =
                        new StandalonePreferencesManager(preferencesManager);
                standalonePreferencesManager.removeAllFromHistory(itemsToDeleteFromHistory);
            }
        }
    }

    @Override
    public boolean isAsync() {
        return true;
    }

    /**
     * Moves an item that is already cached to the front, putting the given item in place of the
     * cached copy. Two items match when their history records have the same class name and JSON
     * that is equal ignoring case. If the item is not cached, or the cache does not exist yet,
     * nothing changes and false is returned.
     */
    public boolean addToCache(@NonNull final BaseSearchItem item) {
        synchronized (lockObj) {
            if (mCache != null) {
                final HistoryRecord searchItemAsStringWanted = item.prepareForHistory();
                BaseSearchItem itemToRemove = null;
                for (final BaseSearchItem searchItem : mCache) {
                    final HistoryRecord current = searchItem.prepareForHistory();
                    if (current.getClassName().equals(searchItemAsStringWanted.getClassName())
                            && current.getJson().toLowerCase()
                            .equals(searchItemAsStringWanted.getJson().toLowerCase())) {
                        itemToRemove = searchItem;
                        break;
                    }
                }
                if (itemToRemove != null) {
                    mCache.remove(itemToRemove);
                    // A given item not yet flagged as from history gets the flag and the current
                    // time as its date; an item already from history keeps its date.
                    if (!item.isFromHistory()) {
                        item.setFromHistory(true);
                        item.setHistoryDate(new Date());
                    }
                    mCache.add(0, item);
                    setHasNewItems(true);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes the first cached item whose history date equals the given item's, so here the date
     * identifies the entry. Returns false when no item matches or the cache does not exist.
     */
    public boolean removeFromCache(@NonNull final BaseSearchItem searchItem) {
        synchronized (lockObj) {
            if (mCache != null) {
                BaseSearchItem itemToDelete = null;
                for (final BaseSearchItem current : mCache) {
                    if (current.getHistoryDate().equals(searchItem.getHistoryDate())) {
                        itemToDelete = current;
                        break;
                    }
                }
                if (itemToDelete != null) {
                    mCache.remove(itemToDelete);
                    setHasNewItems(true);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * setHasNewItems is called only when the flag actually changes, so repeating the same value
     * has no effect.
     */
    public void enableFirstTrend(boolean enable) {
        if (mFirstTrendEnabled != enable) {
            mFirstTrendEnabled = enable;
            setHasNewItems(true);
        }
    }

}
