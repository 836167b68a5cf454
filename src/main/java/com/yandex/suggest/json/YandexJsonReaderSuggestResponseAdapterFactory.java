/*
 * Returns a fresh YandexJsonReaderSuggestResponseAdapter on each create call; the adapter keeps no
 * fields between parses.
 */
package com.yandex.suggest.json;

import com.yandex.searchlib.json.JsonAdapter;
import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.suggest.SuggestResponse;

public class YandexJsonReaderSuggestResponseAdapterFactory implements JsonAdapterFactory<SuggestResponse> {

    @Override
    public final JsonAdapter<SuggestResponse> create() {
        return new YandexJsonReaderSuggestResponseAdapter();
    }
}
