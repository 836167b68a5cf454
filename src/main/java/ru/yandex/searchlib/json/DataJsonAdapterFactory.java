/*
 * Source of the trend response adapter used by the common Moshi factory.
 */
package ru.yandex.searchlib.json;

import android.support.annotation.NonNull;

import ru.yandex.searchlib.informers.TrendResponse;

interface DataJsonAdapterFactory {

    @NonNull
    JsonAdapter<TrendResponse> trendAdapter();

}
