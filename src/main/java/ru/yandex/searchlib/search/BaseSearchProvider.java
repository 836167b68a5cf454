/*
 * Holds one kind of search result for a search activity: a cache of items loaded by a background
 * task, the current query, and the subset filtered for display. doSearch records the query and
 * then does one of three things: it starts a task from getSearchTask, starts a task only when
 * there is no cache and none is running, or reports the existing cache as complete. Tasks feed
 * results back through store, onSearchComplete and onSearchItemFound, and updateFiltered then runs
 * the subclass filter against the cache. Most cache, query and task updates happen under lockObj,
 * which subclasses also take when reading mCache.
 */
package ru.yandex.searchlib.search;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import ru.yandex.searchlib.items.BaseSearchItem;
import ru.yandex.searchlib.lamesearch.BaseSearchActivity;

public abstract class BaseSearchProvider<SearchItem extends BaseSearchItem> {

    public final Object lockObj = new Object();
    @Nullable
    protected List<SearchItem> mCache = null;

    @NonNull
    private List<SearchItem> mFiltered = new ArrayList<>();
    @Nullable
    private String mCurrentQuery = null;

    @NonNull
    protected final BaseSearchActivity mSearchActivity;
    @Nullable
    private BaseSearchTask<SearchItem> mSearchTask = null;

    private boolean mHasNewItems = false;
    private boolean mIsEnabled = false;

    @NonNull
    private final String mKey;

    public BaseSearchProvider(@NonNull BaseSearchActivity searchActivity) {
        mSearchActivity = searchActivity;
        // Fully qualified runtime class name, so each subclass gets its own key and two instances
        // of one subclass share a key.
        mKey = getClass().getName();
    }

    @NonNull
    public List<SearchItem> getFiltered() {
        return mFiltered;
    }

    private void setFiltered(@NonNull List<SearchItem> filtered) {
        mFiltered = filtered;
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public void setEnabled(boolean enabled) {
        mIsEnabled = enabled;
    }

    public boolean canBeDisabled() {
        return true;
    }

    public boolean hasNewItems() {
        return mHasNewItems;
    }

    public void setHasNewItems(boolean hasNewItems) {
        mHasNewItems = hasNewItems;
    }

    public  boolean isStartTaskOnDoQuery() {
        return false;
    }

    public void doSearch(@NonNull String query, boolean justCache) {
        synchronized (lockObj) {
            // With justCache the stored query is kept, or set to "" if none was set yet, so only
            // the cache is loaded.
            if (!justCache) {
                if (!TextUtils.equals(mCurrentQuery, query)) {
                    mCurrentQuery = query;
                }
            } else if (mCurrentQuery == null) {
                mCurrentQuery = "";
            }

            // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so only the newest
            // query's results reach the provider.
            if (isStartTaskOnDoQuery()) {
                if (mSearchTask != null) {
                    mSearchTask.cancel(true);
                }
                mSearchTask = getSearchTask(mCurrentQuery);
                mSearchTask.execute();
            } else if (mCache == null) {
                // Repeated calls while a load is running start no parallel load.
                if (mSearchTask == null || mSearchTask.getStatus() == AsyncTask.Status.FINISHED) {
                    mSearchTask = getSearchTask(mCurrentQuery);
                    mSearchTask.execute();
                }
            } else {
                // Re-stores the same list and raises the new-items flag.
                onSearchComplete(mCache);
            }
        }
    }

    void store(@Nullable List<SearchItem> items) {
        synchronized (lockObj) {
            // Reference comparison; null clears the cache without touching the new-items flag.
            if (mCache != items) {
                mCache = items;
            }
        }
    }

    void onSearchComplete(@Nullable List<SearchItem> items) {
        synchronized (lockObj) {
            // Null results are ignored, so the cache is left as it is.
            if (items != null) {
                store(items);
                mHasNewItems = true;
            }
        }
    }

    void onSearchItemFound(@NonNull SearchItem item) {
        synchronized (lockObj) {
            // The cache is created by the first found item, so partial results show before the
            // task completes.
            if (mCache == null) {
                mCache = new ArrayList<>();
            }
            mCache.add(item);
            mHasNewItems = true;
        }
    }

    /**
     * Checks whether the text or any of its delimiter-separated parts starts with the query, ignoring case.
     */
    protected boolean isFoundByDelimeter(@NonNull String toSearchIn, @NonNull String delimeter, @NonNull String query) {

        boolean found;

        String lowerToSearchIn = toSearchIn.toLowerCase().trim();
        String lowerQuery = query.toLowerCase();

        // Example: "Google Maps" with delimiter " " and query "ma" fails this whole-string check,
        // then its part "maps" matches.
        found = lowerToSearchIn.startsWith(lowerQuery);
        if (!found) {
            // Pattern.quote makes the delimiter literal, so "." or "|" split on that character
            // instead of acting as regex syntax.
            String[] splittedTitle = lowerToSearchIn.split(Pattern.quote(delimeter));
            for (String item : splittedTitle) {
                if (item.toLowerCase().trim().startsWith(lowerQuery)) {
                    found = true;
                    break;
                }
            }
        }

        return found;
    }

    public abstract List<SearchItem> filter(@NonNull String query);

    @NonNull
    public abstract BaseSearchTask<SearchItem> getSearchTask(@NonNull  String query);

    public void invalidateCache() {
        mCache = null;
    }

    public abstract void updatePackageEntries(@NonNull Context context, @NonNull String intentAction, @NonNull String packageName);

    public abstract boolean isForEmptyStringOnly();

    @NonNull
    public String getKey() {
        return mKey;
    }

    public void fillCache() {
        doSearch("", true);
    }

    public boolean hasItems() {
        return mCache != null && !mCache.isEmpty();
    }

    public abstract boolean isAsync();

    public void updateFiltered() {
        // A non-empty query with a loaded cache is filtered only by providers whose
        // isForEmptyStringOnly is false; any other case is filtered only by empty-string-only
        // providers. Example: "ab" with a cache runs filter for the applications provider, while
        // "" gives it an empty list.
        boolean filterNeeded =
                (!TextUtils.isEmpty(mCurrentQuery) && mCache != null)
                        ? !isForEmptyStringOnly() : isForEmptyStringOnly();
        if (filterNeeded) {
            setFiltered(filter(mCurrentQuery));
        } else {
            setFiltered(new ArrayList<SearchItem>());
        }
    }
}
