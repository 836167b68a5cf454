/*
 * Declares a search coordinator's operations: running a query over providers reached by index,
 * pausing and resuming, filling and invalidating caches, storing and removing history entries,
 * forwarding package changes, redrawing, and attaching preview adapters by key.
 */
package ru.yandex.searchlib.search;

import android.content.Context;
import android.support.annotation.NonNull;

import ru.yandex.searchlib.items.BaseSearchItem;
import ru.yandex.searchlib.lamesearch.MainActivity;

public interface ISearchManager {

    void doSearch(String query);

    BaseSearchProvider getProvider(int position);

    int getProvidersCount();

    void reloadProviders();

    void enableFirstTrend(boolean enable);

    void pause();

    void resume();

    void fillCache();

    void removeFromHistory(BaseSearchItem baseSearchItem);

    boolean hasAnythingExceptSuggest();

    void invalidateCache();

    void updatePackageEntries(@NonNull Context context, @NonNull String intentAction, @NonNull String packageName);

    void storeToHistory(BaseSearchItem baseSearchItem, boolean use, boolean isFromHistory);

    void redrawAll();

    void setAdapter(String key, MainActivity.PreviewAdapter previewAdapter);

}
