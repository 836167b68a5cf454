/*
 * Owns three providers in a fixed order (history, suggestions, applications) and a map from
 * provider key to adapter. doSearch starts the enabled providers, but results reach the screen
 * only through redrawAll. redrawAll is run every 100 ms by a main-thread task between resume and
 * pause. History changes go both to the history provider's cache and to the stored preferences.
 */
package ru.yandex.searchlib.lamesearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.searchlib.PreferencesManager;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.StandalonePreferencesManager;
import ru.yandex.searchlib.items.BaseSearchItem;
import ru.yandex.searchlib.search.BaseSearchProvider;
import ru.yandex.searchlib.search.ISearchManager;
import ru.yandex.searchlib.search.applications.ApplicationsSearchProvider;
import ru.yandex.searchlib.search.history.HistorySearchProvider;
import ru.yandex.searchlib.search.suggest.SuggestionsSearchProvider;

/**
 * Runs the search screen's providers (history, suggestions, applications) on the query and hands
 * their new results to the screen's adapters, checking for them while the screen is resumed.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MainSearchManager implements ISearchManager {
    // Delay between redraw passes. At 100 ms, new results are picked up at most about ten times a
    // second.
    private static final long REDRAW_INTERVAL_MILLIS = 100;

    @NonNull
    private final HistorySearchProvider historyProvider;
    private final List<BaseSearchProvider> providers = new ArrayList<>();
    private final Map<String, MainActivity.PreviewAdapter> adapters = new HashMap<>();
    // Bound to the main looper, so redrawAll and the adapters run on the UI thread whichever
    // thread calls resume.
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Reposts itself after each pass, so once posted it repeats until pause removes it.
    private final Runnable redrawTask = new Runnable() {
        @Override
        public void run() {
            redrawAll();
            handler.postDelayed(this, REDRAW_INTERVAL_MILLIS);
        }
    };
    private String query = "";

    public MainSearchManager(@NonNull final MainActivity activity) {
        // The history provider is given the shared trend retriever, and enableFirstTrend is passed
        // on to this provider only.
        historyProvider = new HistorySearchProvider(activity, SearchLibInternalCommon.getTrendRetriever());
        // This order fixes the positions getProvider returns: 0 is history, 1 suggestions, 2
        // applications.
        Collections.addAll(providers, historyProvider, new SuggestionsSearchProvider(activity),
                new ApplicationsSearchProvider(activity));
        // Sets each provider's enabled state from the settings before the first search.
        reloadProviders();
    }

    @Override
    public void doSearch(final String query) {
        // A null query is kept as the empty string.
        this.query = query != null ? query : "";
        for (final BaseSearchProvider provider : providers) {
            if (provider.isEnabled()) {
                // Disabled providers are skipped here, and redrawAll gives their adapters an empty
                // list.
                provider.doSearch(this.query, false);
            }
        }
    }

    @Override
    public BaseSearchProvider getProvider(final int position) {
        return providers.get(position);
    }

    @Override
    public int getProvidersCount() {
        return providers.size();
    }

    /**
     * Turns the providers on or off by the settings; the applications are searched when the user
     * lets them be.
     */
    @Override
    public void reloadProviders() {
        final PreferencesManager preferences = SearchLibInternalCommon.getPreferencesManager();
        for (final BaseSearchProvider provider : providers) {
            // True for every provider except applications. For example, with search_for_apps off,
            // history and suggestions stay on and applications goes off.
            provider.setEnabled(!(provider instanceof ApplicationsSearchProvider)
                    || preferences.getBoolean(MainSettingsActivity.KEY_SEARCH_FOR_APPS));
        }
    }

    @Override
    public void enableFirstTrend(final boolean enable) {
        historyProvider.enableFirstTrend(enable);
    }

    @Override
    public void pause() {
        handler.removeCallbacks(redrawTask);
    }

    @Override
    public void resume() {
        // Removing first keeps a repeated resume from posting the task twice, which would double
        // the redraw rate.
        handler.removeCallbacks(redrawTask);
        handler.post(redrawTask);
    }

    @Override
    public void fillCache() {
        for (final BaseSearchProvider provider : providers) {
            if (provider.isEnabled()) {
                provider.fillCache();
            }
        }
        // The time is stored only after every enabled provider has filled its cache.
        SearchLibInternalCommon.getPreferencesManager().setLastFillCacheTime(new Date());
    }

    @Override
    public void removeFromHistory(final BaseSearchItem item) {
        // The item is removed both from the history provider's in-memory cache and from the stored
        // history.
        historyProvider.removeFromCache(item);
        new StandalonePreferencesManager(SearchLibInternalCommon.getPreferencesManager()).removeFromHistory(item);
    }

    @Override
    public boolean hasAnythingExceptSuggest() {
        for (final BaseSearchProvider provider : providers) {
            // Only enabled providers other than suggestions count, and each counts only if its
            // filtered list is not empty.
            if (!(provider instanceof SuggestionsSearchProvider) && provider.isEnabled()
                    && !provider.getFiltered().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateCache() {
        for (final BaseSearchProvider provider : providers) {
            // Disabled providers are invalidated as well, unlike in doSearch and fillCache.
            provider.invalidateCache();
        }
    }

    @Override
    public void updatePackageEntries(@NonNull final Context context, @NonNull final String intentAction,
                                     @NonNull final String packageName) {
        for (final BaseSearchProvider provider : providers) {
            provider.updatePackageEntries(context, intentAction, packageName);
        }
    }

    @Override
    public void storeToHistory(final BaseSearchItem item, final boolean use, final boolean isFromHistory) {
        final PreferencesManager preferences = SearchLibInternalCommon.getPreferencesManager();
        // Nothing is stored when use is false or when history is turned off in the settings.
        if (use && preferences.isHistoryEnabled()) {
            historyProvider.addToCache(item);
            new StandalonePreferencesManager(preferences).addToHistory(item);
        }
    }

    /**
     * Hands the new results of each provider to its adapter.
     */
    @Override
    public void redrawAll() {
        for (final BaseSearchProvider provider : providers) {
            if (provider.hasNewItems()) {
                // The flag is cleared first. A provider with no adapter for its key therefore
                // loses these new items until it reports more.
                provider.setHasNewItems(false);
                provider.updateFiltered();
                final MainActivity.PreviewAdapter adapter = adapters.get(provider.getKey());
                if (adapter != null) {
                    // A disabled provider's adapter gets an empty list, which clears what it
                    // showed.
                    adapter.onItemsLoaded(provider.isEnabled() ? provider.getFiltered() : Collections.emptyList());
                }
            }
        }
    }

    @Override
    public void setAdapter(final String key, final MainActivity.PreviewAdapter previewAdapter) {
        // One adapter per key; a second call with the same key replaces the first.
        adapters.put(key, previewAdapter);
    }
}
