/*
 * Gives the JSON adapters for the informers server. Its TrendResponse is the one in the informers
 * package, not the one in the trend package.
 */
package ru.yandex.searchlib.json;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.informers.InformersDataResponse;
import ru.yandex.searchlib.informers.TrendResponse;

/**
 * The adapters of the informers server's answers, all from one factory.
 */
public interface JsonAdapterFactory2 {

    @NonNull
    JsonAdapter<TrendResponse> trendAdapter();

    @NonNull
    JsonAdapter<InformersDataResponse> informersDataAdapter();
}
