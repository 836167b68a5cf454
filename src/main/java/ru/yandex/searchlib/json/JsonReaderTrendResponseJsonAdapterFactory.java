/*
 * Supplies a new JsonReaderTrendResponseJsonAdapter to the generic reader-based adapter factory
 * for TrendResponse values.
 */
package ru.yandex.searchlib.json;

import ru.yandex.searchlib.informers.trend.TrendResponse;

public class JsonReaderTrendResponseJsonAdapterFactory extends BaseJsonReaderAdapterFactory<TrendResponse> {
    @Override
    protected final JsonAdapter<TrendResponse> createJsonAdapter() {
        return new JsonReaderTrendResponseJsonAdapter();
    }
}
