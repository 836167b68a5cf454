/*
 * Wraps another suggests source so that each fetched container goes through a converter, together
 * with the query text, before it is returned. Adding and removing intent suggests, and reset, are
 * forwarded to the wrapped source unchanged, while the name is a fixed one of its own.
 */
package com.yandex.suggest.composite.convert;

import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.AbstractSuggestsSource;
import com.yandex.suggest.composite.IllegalSuggestException;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceException;
import com.yandex.suggest.composite.SuggestsSourceResult;

public final class ConverterSuggestsSource extends AbstractSuggestsSource {
    private final SuggestContainerConverter converter;
    private final SuggestsSource source;

    /**
     * Package-private: instances come from ConverterSuggestsSourceBuilder, which creates one only
     * when a converter is set.
     */
    ConverterSuggestsSource(final SuggestsSource source, final SuggestContainerConverter converter) {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public SuggestsSourceResult fetchSuggests(final String text, final int serial) throws SuggestsSourceException, InterruptedException {
        final SuggestsSourceResult res = source.fetchSuggests(text, serial);
        final SuggestsContainer result = res.container;
        // convert returns nothing, so any change it makes is to this same container object, which
        // the next line stores back as the same reference.
        converter.convert(text, result);
        res.container = result;
        return res;
    }

    @Override
    public void removeIntentSuggest(final SuggestResponse.IntentSuggest intentSuggest) throws SuggestsSourceException, IllegalSuggestException {
        source.removeIntentSuggest(intentSuggest);
    }

    @Override
    public void addIntentSuggest(final SuggestResponse.IntentSuggest intentSuggest) throws SuggestsSourceException, IllegalSuggestException {
        source.addIntentSuggest(intentSuggest);
    }

    @Override
    public void reset() {
        source.reset();
    }

    @Override
    public String getName() {
        return "CONVERTER";
    }
}
