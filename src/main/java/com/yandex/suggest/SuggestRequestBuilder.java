package com.yandex.suggest;

import com.yandex.searchlib.network2.RequestBuilder;

/**
 * Builds the suggest request; setters return the builder so calls can be chained.
 */
public interface SuggestRequestBuilder extends RequestBuilder<SuggestResponse> {

    /**
     * set query text
     */
    SuggestRequestBuilder setText(String text);

    /**
     * set max number of results
     */
    SuggestRequestBuilder setCount(int count);
}
