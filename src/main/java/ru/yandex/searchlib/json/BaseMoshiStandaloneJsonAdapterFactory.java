/*
 * Extends the common factory with adapters for informers, suggest, config, history and search
 * items. The informers and suggest adapters come from the standalone data factory, while the other
 * three are fixed Moshi adapters built here. Every result is wrapped by MoshiAdapterWrapper, and
 * each call creates new adapter objects.
 */
package ru.yandex.searchlib.json;

import android.support.annotation.NonNull;

import java.util.List;

import ru.yandex.searchlib.config.ConfigResponse;
import ru.yandex.searchlib.informers.InformersDataResponse;
import ru.yandex.searchlib.items.BaseSearchItem;
import ru.yandex.searchlib.search.HistoryRecord;
import ru.yandex.searchlib.search.suggest.SuggestResponse;

abstract class BaseMoshiStandaloneJsonAdapterFactory extends BaseMoshiCommonJsonAdapterFactory
        implements StandaloneJsonAdapterFactory {

    @NonNull
    private final StandaloneDataJsonAdapterFactory standaloneDataFactory;

    /**
     * The same object serves as the trend source in the superclass and as the informers and
     * suggest source here.
     */
    protected BaseMoshiStandaloneJsonAdapterFactory(@NonNull StandaloneDataJsonAdapterFactory dataFactory) {
        super(dataFactory);
        this.standaloneDataFactory = dataFactory;
    }

    @Override
    @NonNull
    public JsonAdapter<InformersDataResponse> informersDataAdapter() {
        return MoshiAdapterWrapper.wrap(standaloneDataFactory.informersDataAdapter());
    }

    @NonNull
    @Override
    public JsonAdapter<SuggestResponse> suggestAdapter() {
        return MoshiAdapterWrapper.wrap(standaloneDataFactory.suggestAdapter());
    }

    @NonNull
    @Override
    public JsonAdapter<ConfigResponse> configAdapter() {
        return MoshiAdapterWrapper.wrap(new MoshiConfigResponseAdapter());
    }

    @NonNull
    @Override
    public JsonAdapter<List<HistoryRecord>> historyAdapter() {
        return MoshiAdapterWrapper.wrap(new MoshiHistoryAdapter());
    }

    @NonNull
    @Override
    public <T extends BaseSearchItem> TypedJsonAdapter<T> searchItemAdapter() {
        // The type parameter is unchecked: one raw adapter handles every item class and chooses
        // the Moshi adapter on each call.
        return MoshiAdapterWrapper.wrap(new MoshiSearchItemAdapter<T>());
    }
}
