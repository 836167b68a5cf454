package com.yandex.suggest.composite;

import com.yandex.suggest.SuggestFactoryImpl;
import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.SuggestsContainer;

import java.util.Collections;
import java.util.List;

/**
 * Wraps a source and puts the trimmed, lowercased query at the front of its suggests, after any
 * leading word suggests, when the query is not already there.
 */
public final class SwytSuggestsSource extends AbstractSuggestsSource {

    private final static SuggestFactoryImpl suggestFactory = new SuggestFactoryImpl("SWYT");

    private final SuggestsSource source;

    SwytSuggestsSource(final SuggestsSource source) {
        this.source = source;
    }

    @Override
    public SuggestsSourceResult fetchSuggests(String query, int count)
            throws SuggestsSourceException, InterruptedException {
        SuggestsSourceResult result;
        // A failing source still yields a result: an empty container carrying the error, so the
        // query suggest can still be added.
        try {
            result = source.fetchSuggests(query, count);
        } catch (SuggestsSourceException e) {
            // No results from source. Consider as empty response
            result = new SuggestsSourceResult(SuggestsContainer.create("SWYT"),
                    Collections.singletonList(e));
        }
        if (query == null) {
            return result;
        }
        query = query.trim();
        if (query.isEmpty()) {
            return result;
        }
        SuggestsContainer container = result.container;
        int historyStartIndex = 0;
        if (container.getSuggestCount() > 0) {
            final List<SuggestResponse.BaseSuggest> suggests = container.getSuggests();
            for (SuggestResponse.BaseSuggest suggest : suggests) {
                if (suggest.getType() == 0) {
                    historyStartIndex++;
                } else {
                    break;
                }
            }
        }
        for (int i = 0; i < container.getSuggestCount(); i++) {
            // Matching ignores case, the same way the inserted text is lowercased.
            if (query.equalsIgnoreCase(container.getSuggest(i).text)) {
                return result; // the query is already among the suggests
            }
        }

        final SuggestResponse.TextSuggest swytSuggest = suggestFactory
                .createTextSuggest(query.toLowerCase(), "Swyt", 0., false, false);
        // The suggest goes after the leading type-0 (word) suggests, at the front of the others.
        container.insertSuggest(historyStartIndex, swytSuggest);
        result.container = container;

        return result;
    }

    @Override
    public void removeIntentSuggest(SuggestResponse.IntentSuggest suggest)
            throws SuggestsSourceException, IllegalSuggestException {
        this.source.removeIntentSuggest(suggest);
    }

    @Override
    public void addIntentSuggest(SuggestResponse.IntentSuggest suggest)
            throws SuggestsSourceException, IllegalSuggestException {
        this.source.addIntentSuggest(suggest);
    }

    @Override
    public void reset() {
        this.source.reset();
    }

    @Override
    public String getName() {
        return "SWYT";
    }
}
