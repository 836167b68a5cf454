/*
 * Search provider for live remote suggestions, also used for non-empty queries. Each query starts
 * a GetSuggestTask, and filter returns whatever list is cached at that moment.
 */
package ru.yandex.searchlib.search.suggest;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.List;

import ru.yandex.searchlib.items.TempSuggestItem;
import ru.yandex.searchlib.lamesearch.BaseSearchActivity;
import ru.yandex.searchlib.search.BaseSearchProvider;

public class SuggestionsSearchProvider extends BaseSearchProvider<TempSuggestItem> {

    public SuggestionsSearchProvider(@NonNull final BaseSearchActivity searchActivity) {
        super(searchActivity);
    }

    @Override
    public boolean isAsync() {
        return false;
    }

    @Override
    public boolean isForEmptyStringOnly() {
        return false;
    }

    @Override
    @NonNull
    public GetSuggestTask getSearchTask(@NonNull final String query) {
        return new GetSuggestTask(mSearchActivity, this, query);
    }

    @Override
    public boolean isStartTaskOnDoQuery() {
        return true;
    }

    /**
     * Returns the cached list itself, not a copy, and null while nothing is cached; the query
     * argument is not used.
     */
    @Override
    public List<TempSuggestItem> filter(@NonNull final String query) {
        synchronized (lockObj) {
            return mCache;
        }
    }

    /**
     * Package changes leave this provider's cache as it is.
     */
    @Override
    public void updatePackageEntries(@NonNull final Context context,
                                     @NonNull final String intentAction,
                                     @NonNull final String packageName) {
    }

    /**
     * Empty, so nothing is loaded into the cache up front.
     */
    @Override
    public void fillCache() {
    }
}
