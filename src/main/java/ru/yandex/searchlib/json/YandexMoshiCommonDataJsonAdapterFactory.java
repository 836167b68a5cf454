/*
 * Provides the trend adapter as a new YandexMoshiTrendResponseAdapter on every call and keeps no
 * state between calls.
 */
package ru.yandex.searchlib.json;

import android.support.annotation.NonNull;

import ru.yandex.searchlib.informers.TrendResponse;

class YandexMoshiCommonDataJsonAdapterFactory implements DataJsonAdapterFactory {

    @NonNull
    @Override
    public JsonAdapter<TrendResponse> trendAdapter() {
        return  new YandexMoshiTrendResponseAdapter();
    }

}
