/*
 * Supplies the trend adapter for the Moshi-based factories. It takes the adapter from a data
 * factory and wraps it so that Moshi data errors and end-of-input errors surface as JsonException;
 * each call makes a new wrapper.
 */
package ru.yandex.searchlib.json;

import android.support.annotation.NonNull;

import ru.yandex.searchlib.informers.TrendResponse;

abstract class BaseMoshiCommonJsonAdapterFactory implements JsonAdapterFactory2 {

    @NonNull
    private final DataJsonAdapterFactory dataFactory;

    protected BaseMoshiCommonJsonAdapterFactory(@NonNull DataJsonAdapterFactory dataFactory) {
        this.dataFactory = dataFactory;
    }

    @NonNull
    @Override
    public JsonAdapter<TrendResponse> trendAdapter() {
        return MoshiAdapterWrapper.wrap(dataFactory.trendAdapter());
    }
}
