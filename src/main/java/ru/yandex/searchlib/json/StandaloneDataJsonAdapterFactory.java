/*
 * Extends the trend source with adapters for informers data and suggest responses, which the
 * standalone Moshi factory wraps and exposes.
 */
package ru.yandex.searchlib.json;

import android.support.annotation.NonNull;

import ru.yandex.searchlib.informers.InformersDataResponse;
import ru.yandex.searchlib.search.suggest.SuggestResponse;

public interface StandaloneDataJsonAdapterFactory extends DataJsonAdapterFactory {

    @NonNull
    JsonAdapter<InformersDataResponse> informersDataAdapter();

    @NonNull
    JsonAdapter<SuggestResponse> suggestAdapter();

}
