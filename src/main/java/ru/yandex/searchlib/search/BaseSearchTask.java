/*
 * Runs a provider's load on an AsyncTask and hands the results back to the provider on the main
 * thread. Each published progress value adds one item through onSearchItemFound, and the final
 * list goes through deliverResults. For synchronous providers, the query the task started with
 * decides whether results only fill the cache or also count as a completed search.
 */
package ru.yandex.searchlib.search;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import ru.yandex.searchlib.items.BaseSearchItem;
import ru.yandex.searchlib.lamesearch.BaseSearchActivity;

public abstract class BaseSearchTask<SearchItem extends BaseSearchItem> extends AsyncTask<Void, BaseSearchTask.SearchItemResult<SearchItem>, List<SearchItem>> {

    @NonNull
    private final BaseSearchProvider<SearchItem> provider;

    @NonNull
    protected final BaseSearchActivity activity;

    @Nullable
    protected final String query;

    @Override
    protected void onPostExecute(List<SearchItem> items) {
        deliverResults(items);
    }

    @SafeVarargs
    @Override
    final protected void onProgressUpdate(SearchItemResult<SearchItem>... values) {
        onItemFound(values);
    }

    public BaseSearchTask(@NonNull BaseSearchActivity searchActivity, @NonNull BaseSearchProvider<SearchItem> searchProvider, @Nullable String queryIninitatedWith) {
        activity = searchActivity;
        provider = searchProvider;
        query = queryIninitatedWith;
    }

    /**
     * Only values[0] is forwarded; any further values in the same publishProgress call are
     * dropped.
     */
    @SafeVarargs
    final protected void onItemFound(SearchItemResult<SearchItem>... values) {
        provider.onSearchItemFound(values[0].getItem());
    }

    protected void deliverResults(List<SearchItem> searchItems) {
        super.onPostExecute(searchItems);
        // A synchronous provider given a null query only stores the results, without raising the
        // new-items flag. Async providers skip null results so that their cache is kept.
        if (!provider.isAsync()) {
            if (query == null) {
                provider.store(searchItems);
            } else {
                provider.onSearchComplete(searchItems);
            }
        } else {
            if (searchItems != null) {
                provider.onSearchComplete(searchItems);
            }
        }
    }

    public static class SearchItemResult<SearchItem extends BaseSearchItem> {

        @NonNull
        private final SearchItem item;
        @Nullable
        private final String query;

        public SearchItemResult(@NonNull SearchItem item, @Nullable String query) {
            this.item = item;
            this.query = query;
        }

        @NonNull
        public SearchItem getItem() {
            return item;
        }
    }
}
