/*
 * Supplies the Moshi-backed adapters for informer and suggest responses on top of the common-data
 * factory. Each call returns a new adapter, while the Moshi instance inside each adapter class is
 * static and shared.
 */
package ru.yandex.searchlib.json;

import android.support.annotation.NonNull;

import ru.yandex.searchlib.informers.InformersDataResponse;
import ru.yandex.searchlib.search.suggest.SuggestResponse;

class YandexMoshiStandaloneDataJsonAdapterFactory extends YandexMoshiCommonDataJsonAdapterFactory
        implements StandaloneDataJsonAdapterFactory {

    @NonNull
    @Override
    public JsonAdapter<InformersDataResponse> informersDataAdapter() {
        return new YandexMoshiInformersResponseAdapter();
    }

    @NonNull
    @Override
    public JsonAdapter<SuggestResponse> suggestAdapter() {
        return new YandexMoshiSuggestResponseAdapter();
    }
}
